package evnotra.view.fragment.detail;

import android.view.View;

/** Share button: opens the share dialog. */
final class ContentDetailFragment$5 implements View.OnClickListener {
	final ContentDetailFragment f;

	ContentDetailFragment$5(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.showLoginDialog(f.dialogContract);
	}
}
