package evnotra.view.share;

import android.app.AlertDialog;
import android.content.Context;

import evnotra.common.types.SocialNetwork;
import evnotra.contract.model.ContentItem;
import evnotra.contract.presenters.SharePresenter;
import evnotra.contract.services.LocalizedStrings;
import evnotra.service.AppServiceLocator;

import java.util.function.BiConsumer;

/**
 * The mobile screen's share choice: a dialog of the social networks; a pick shares the item's
 * text there when signed in.
 */
public class ShareDialogLauncher {
	private final Context context;
	private final ContentItem item;

	ShareDialogLauncher(Context context, ContentItem item) {
		this.context = context;
		this.item = item;
	}

	/** Shows the choice; success or failure gets the picked network and the share text. */
	public void show(SharePresenter helper, BiConsumer<SocialNetwork, String> success,
			BiConsumer<SocialNetwork, String> failure) {
		LocalizedStrings strings = AppServiceLocator.getLocalizedStrings();
		CharSequence[] choices = { strings.get("SHARE_FACEBOOK_OPTION"), strings.get("SHARE_TWITTER_OPTION") };
		new AlertDialog.Builder(context).setItems(choices, (dialog, which) -> {
			SocialNetwork network = which == 0 ? SocialNetwork.FACEBOOK : SocialNetwork.TWITTER;
			String text = strings.get("CONTENT_SHARING_TEXT").replace("@@TITLE@@", item.getName());
			if (helper.canShare(which == 0 ? evnotra.common.enums.SocialNetwork.FACEBOOK
					: evnotra.common.enums.SocialNetwork.TWITTER)) {
				helper.share(text, item, network);
				success.accept(network, text);
			} else {
				failure.accept(network, text);
			}
		}).show();
	}
}
