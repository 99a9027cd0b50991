package evnotra.view.dialogs;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import evnotra.contract.listeners.ContentDetailListener;
import evnotra.contract.services.LocalizedStrings;
import evnotra.service.AppServiceLocator;

/**
 * The tablet screen's share choice: a menu of the social networks at the share button.
 */
public class ShareDialogLauncher {
	private final Activity activity;

	private ShareDialogLauncher(Activity activity) {
		this.activity = activity;
	}

	public static ShareDialogLauncher getInstance(Activity activity) {
		return new ShareDialogLauncher(activity);
	}

	/** Shows the choice; a pick reaches the listener as "facebook" or "twitter". */
	public void show(FragmentManager fm, View anchor, ContentDetailListener listener, int containerId) {
		LocalizedStrings strings = AppServiceLocator.getLocalizedStrings();
		PopupMenu popup = new PopupMenu(activity, anchor);
		Menu menu = popup.getMenu();
		menu.add(Menu.NONE, 0, 0, strings.get("SHARE_FACEBOOK_OPTION"));
		menu.add(Menu.NONE, 1, 1, strings.get("SHARE_TWITTER_OPTION"));
		popup.setOnMenuItemClickListener(item -> {
			listener.onShareSelected(item.getItemId() == 0 ? "facebook" : "twitter", "now");
			return true;
		});
		popup.show();
	}
}
