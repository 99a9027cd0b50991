/*
 * Asks the fragment to close its other panels, then opens the bottom rating panel with animation.
 */
package evnotra.view.fragment.detail;

import android.view.View;

/** Rate button: opens the rating panel. */
final class RateClickListener implements View.OnClickListener {
	final ContentDetailFragment f;

	RateClickListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.closeOtherPanels(f.bottomPanel);
		f.bottomPanel.setOpen(true, true);
	}
}
