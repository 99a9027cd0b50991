package evnotra.view.fragment.detail;

import android.view.View;

/** Click area: goes back. */
final class ContentDetailFragment$12 implements View.OnClickListener {
	final ContentDetailFragment f;

	ContentDetailFragment$12(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.D.onBackPressed();
	}
}
