package evnotra.presenters.share;

import evnotra.common.types.DialogType;
import evnotra.common.types.SocialNetwork;
import evnotra.contract.model.ContentItem;
import evnotra.contract.presenters.SharePresenter;
import evnotra.contract.views.ShareDialogView;

import social.SocialPosts;
import social.SocialSignIn;

/**
 * Shares a text for an item on a social network; drives the share dialog attached to it.
 */
public class SharePresenterImpl implements SharePresenter {
	private ShareDialogView view;
	private ContentItem content;

	@Override
	public void attach(ShareDialogView view) {
		this.view = view;
	}

	@Override
	public void setContent(ContentItem content) {
		this.content = content;
	}

	@Override
	public ContentItem getContent() {
		return content;
	}

	/** True when signed in to the network of the share dialog type. */
	@Override
	public boolean canShare(int dialogType) {
		return dialogType == DialogType.SHARE_FACEBOOK ? SocialSignIn.isSignedIn(SocialNetwork.FACEBOOK)
				: dialogType == DialogType.SHARE_TWITTER && SocialSignIn.isSignedIn(SocialNetwork.TWITTER);
	}

	@Override
	public void share(String text, ContentItem item, SocialNetwork network) {
		SocialPosts.post(network, text, item == null ? null : item.getId());
	}

	/** Shares, then closes the attached dialog. */
	@Override
	public void tweet(String text, ContentItem item, SocialNetwork network) {
		share(text, item, network);
		if (view != null) {
			view.animateDismiss();
		}
	}
}
