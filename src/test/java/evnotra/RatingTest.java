/*
 * Drives the rating controls of the tablet and phone layouts under Robolectric and checks that the
 * shown average follows a vote. The vote helper feeds a star count straight into the bar's
 * registered listener, then lets the app settle. Each test reads the rating text before and after
 * that call. The shown value is cut to one decimal rather than rounded.
 */
package evnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import bg.hbo.evnotra.R;

import evnotra.view.activity.MainActivity;
import evnotra.view.fragment.RatingDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.miscwidgets.widget.OldPanel;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rating of both screens: shown cut to three characters, and a user's vote.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
	/**
	 * Calls the listener the screen registered, with fromUser true, so the change counts as a
	 * user's; RatingBar.setRating would report fromUser false.
	 */
	static void vote(RatingBar bar, float stars) {
		bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
		App.idle();
	}

	/** 4.29 from 7 votes shows "4.2"; a vote of 5 in the rate dialog makes it 4.37... ("4.3"). */
	@Test
	@Config(qualifiers = "sw720dp")
	public void theTabletRateDialogTakesAVote() {
		MainActivity activity = App.start("m1");
		// Cast to Spanned because the text carries a colour span that is checked next.
		Spanned text = (Spanned) ((android.widget.TextView) activity.findViewById(R.id.rating_text)).getText();
		assertEquals("4.2", text.toString());
		// Takes the first colour span over the three shown characters "4.2".
		ForegroundColorSpan colour = text.getSpans(0, 3, ForegroundColorSpan.class)[0];
		assertEquals(activity.getResources().getColor(R.color.light_orange1), colour.getForegroundColor());
		// Allows 0.05 either way, since the bar holds the float average 4.29.
		assertEquals(4.29f, ((RatingBar) activity.findViewById(R.id.rating_bar)).getRating(), 0.05f);
		App.click(activity, R.id.rate_button);
		RatingDialogFragment dialog = (RatingDialogFragment) App.in(activity, R.id.main_container);
		assertTrue(App.text(dialog.getView()).contains("4.3 (7)"));
		// The dialog's bar is child 1 of its root view.
		vote((RatingBar) ((ViewGroup) dialog.getView()).getChildAt(1), 5);
		// (4.29 × 7 + 5) / 8 = 35.03 / 8 = 4.37875, cut to "4.3".
		assertEquals("4.3", App.text(activity, R.id.rating_text));
		// Voting also removes the dialog from the container.
		assertNull(App.in(activity, R.id.main_container));
	}

	/** The extra button opens the rating panel; a vote there (3.8 from 5 votes, then 5) shows "4.0". */
	@Test
	public void theMobileRatingPanelTakesAVote() {
		MainActivity activity = App.start("e1");
		// Item e1 holds 3.8 from 5 votes.
		assertEquals("3.8", App.text(activity, R.id.mobile_rating_text));
		App.click(activity, R.id.mobile_extra_button);
		OldPanel panel = (OldPanel) activity.findViewById(R.id.mobile_bottom_panel);
		assertTrue(panel.isOpen());
		// The loading overlay is shown while the panel is open.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.mobile_loading_overlay).getVisibility());
		vote((RatingBar) activity.findViewById(R.id.mobile_panel_rating_bar), 5);
		// (3.8 × 5 + 5) / 6 = 24 / 6 = 4.0, shown with its trailing zero.
		assertEquals("4.0", App.text(activity, R.id.mobile_rating_text));
		// After the vote the panel closes and the overlay is hidden again.
		assertFalse(panel.isOpen());
		assertEquals(View.GONE, activity.findViewById(R.id.mobile_loading_overlay).getVisibility());
	}
}
