/*
 * A static factory that wraps a context and content item in a new ShareDialogLauncher.
 */
package evnotra.view.share;

import android.content.Context;

import evnotra.contract.model.ContentItem;

/**
 * Makes the mobile screen's share choice.
 */
public final class ShareDialogs {
	/**
	 * Private, so the class cannot be instantiated.
	 */
	private ShareDialogs() {
	}

	public static ShareDialogLauncher create(Context context, ContentItem item) {
		return new ShareDialogLauncher(context, item);
	}
}
