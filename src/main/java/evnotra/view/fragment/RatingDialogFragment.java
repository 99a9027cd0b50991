/*
 * A rate dialog built in code. It shows the current average and vote count above a five-star bar.
 * Only a change made by the user counts as a vote: the stars go to the callback, then the fragment
 * removes itself. All three kept values are fixed when the fragment is constructed.
 */
package evnotra.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import evnotra.contract.views.DetailCallback;
import evnotra.view.widget.ButtonPlus;

/**
 * The tablet screen's rate dialog: the current rating and votes, and a bar; a vote goes to the
 * callback and closes the dialog.
 */
public class RatingDialogFragment extends BaseFragment {
	private final double rating;
	private final int count;
	private final DetailCallback callback;

	public RatingDialogFragment(double rating, int count, ButtonPlus rateButton, DetailCallback callback) {
		this.rating = rating;
		this.count = count;
		this.callback = callback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = inflater.getContext();
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		// One decimal for the average: rating 3.75 and count 12 show as "3.8 (12)". The decimal
		// separator follows the default locale.
		text.setText(String.format("%.1f (%d)", rating, count));
		layout.addView(text);
		RatingBar bar = new RatingBar(context);
		bar.setNumStars(5);
		// Whole-star steps, so a vote arrives as a whole number of stars.
		bar.setStepSize(1);
		bar.setIsIndicator(false);
		bar.setOnRatingBarChangeListener((ratingBar, stars, fromUser) -> {
			// Programmatic changes to the bar are not treated as votes.
			if (fromUser) {
				callback.onRated(stars);
				// Dismissed only after the callback, so the host has already recorded the vote and
				// updated its screen.
				dismiss();
			}
		});
		layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return layout;
	}
}
