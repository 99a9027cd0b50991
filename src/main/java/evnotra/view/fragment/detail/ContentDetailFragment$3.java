package evnotra.view.fragment.detail;

import android.view.View;

/** Rate button: opens the rating panel. */
final class ContentDetailFragment$3 implements View.OnClickListener {
	final ContentDetailFragment f;

	ContentDetailFragment$3(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.closeOtherPanels(f.bottomPanel);
		f.bottomPanel.a(true, true);
	}
}
