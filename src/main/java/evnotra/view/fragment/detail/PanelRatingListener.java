package evnotra.view.fragment.detail;

import android.widget.RatingBar;

/** Panel rating bar: sends the user's rating and closes the panel. */
final class PanelRatingListener implements RatingBar.OnRatingBarChangeListener {
	final ContentDetailFragment f;

	PanelRatingListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		if (fromUser) {
			f.contentContract.rate(rating);
			f.bottomPanel.setOpen(false, true);
		}
	}
}
