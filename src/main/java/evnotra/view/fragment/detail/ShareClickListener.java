/*
 * Passes the fragment's dialogContract to its showLoginDialog; both belong to the fragment.
 */
package evnotra.view.fragment.detail;

import android.view.View;

/** Share button: opens the share dialog. */
final class ShareClickListener implements View.OnClickListener {
	final ContentDetailFragment f;

	ShareClickListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.showLoginDialog(f.dialogContract);
	}
}
