/*
 * These tests start MainActivity on stub items by id ("m1", "m2", "p1") and check what the mobile
 * detail screen shows. They cover the formatted info texts, which rows are visible, the share
 * setting, the two-column related list, swipes on the picture, the panels and leaving the screen.
 * Each test begins with App.start, which builds a fresh activity, so preferences written before
 * that call take effect on that start. The picture's content description carries the shown item's
 * title, so image() tells which item is open after a tap or a swipe.
 */
package evnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bg.hbo.evnotra.R;

import evnotra.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.miscwidgets.widget.OldPanel;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mobile screen: its content info, related items, panels and entry.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileScreenTest {
	static int visibility(MainActivity activity, int id) {
		// Visibility of a view found in the activity by id; the id must exist, or this throws a
		// NullPointerException.
		return activity.findViewById(id).getVisibility();
	}

	static String image(MainActivity activity) {
		// The content description holds the item's title, so it names the item shown after a swipe
		// or tap.
		return activity.findViewById(R.id.mobile_detail_image_view).getContentDescription().toString();
	}

	@Test
	public void showsTheContentInfo() {
		MainActivity activity = App.start("m1");
		// Parts are joined by " | ": year, running time, age rating and genres; the m2 line below
		// starts at the running time.
		assertEquals("2015 | 120 MIN | 16 | DRAMA, THRILLER", App.text(activity, R.id.mobile_meta_text));
		assertEquals("LAST CHANCE", App.text(activity, R.id.mobile_badge_text));
		assertEquals("AVAILABLE UNTIL: 2027-03-01", App.text(activity, R.id.mobile_availability_text));
		assertEquals("Ivan Ivanov, Maria Georgieva", App.text(activity, R.id.mobile_cast_text));
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_director_row));
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_meta_row));
		assertEquals(View.GONE, visibility(activity, R.id.mobile_blackout_text));
		// "The Long Night" is m1's title, and the swipe tests compare against it.
		assertEquals("The Long Night", image(activity));

		activity = App.start("m2");
		assertEquals("90 MIN | 12 | COMEDY", App.text(activity, R.id.mobile_meta_text));
		assertEquals("FREE PREVIEW", App.text(activity, R.id.mobile_badge_text));
		assertEquals("AVAILABLE FROM: 2027-06-01", App.text(activity, R.id.mobile_availability_text));
		assertEquals(View.GONE, visibility(activity, R.id.mobile_description_text));
		assertEquals(View.GONE, visibility(activity, R.id.mobile_director_row));
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_cast_row));
	}

	/** A live programme that may not play shows only the blackout text, and no buttons. */
	@Test
	public void aBlackedOutProgrammeShowsOnlyTheBlackout() {
		MainActivity activity = App.start("p1");
		assertEquals("THIS PROGRAMME CANNOT BE STREAMED HERE", App.text(activity, R.id.mobile_blackout_text));
		// The blackout line is cut from the info row's text; the empty remainder shows that no
		// other text view in the row is shown.
		assertEquals("", App.text(activity.findViewById(R.id.mobile_info_row)).replace("THIS PROGRAMME CANNOT BE STREAMED HERE\n", ""));
		assertEquals(View.GONE, visibility(activity, R.id.mobile_button_row));
		assertEquals(View.GONE, visibility(activity, R.id.mobile_related_title));
		// The same screen given another item shows that item's info again.
		((evnotra.view.fragment.detail.ContentDetailFragment) App.in(activity, R.id.fl_main_detail_container))
				.setContent(evnotra.service.impl.Catalogue.getInstance().get("m1"));
		// After setContent the info row lists meta, availability and badge in that order.
		assertEquals("2015 | 120 MIN | 16 | DRAMA, THRILLER\nAVAILABLE UNTIL: 2027-03-01\nLAST CHANCE\n",
				App.text(activity.findViewById(R.id.mobile_info_row)));
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_abstract_text));
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_description_text));
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_related_header));
	}

	@Test
	public void sharingOffHidesAndDisablesShare() {
		// Written before App.start, so the new activity reads it while building the screen.
		RuntimeEnvironment.getApplication().getSharedPreferences("evnotra", Context.MODE_PRIVATE).edit()
				.putBoolean("evnotra.settings.allowshare", false).commit();
		MainActivity activity = App.start("m1");
		assertEquals(View.GONE, visibility(activity, R.id.mobile_share_button));
		assertFalse(activity.findViewById(R.id.mobile_share_button).isEnabled());
	}

	/** Even positions go left, odd ones right; a tap opens the item, whose swipes browse these items. */
	@Test
	public void relatedItemsInTwoColumns() {
		MainActivity activity = App.start("m1");
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_related_title));
		// m1's related items in order are Summer Jokes, Border Town, and Border Town: Episode 1;
		// positions 0 and 2 go left and position 1 goes right.
		assertEquals("Summer Jokes\nBorder Town: Episode 1\n", App.text(activity.findViewById(R.id.mobile_related_left_column)));
		assertEquals("Border Town\n", App.text(activity.findViewById(R.id.mobile_related_right_column)));
		((ViewGroup) activity.findViewById(R.id.mobile_related_left_column)).getChildAt(0).performClick();
		App.idle();
		assertEquals("Summer Jokes", image(activity));
		// A right swipe (dx +200) on the picked first item leaves it showing.
		swipe(activity, 100, 300);
		assertEquals("Summer Jokes", image(activity));
		// A left swipe (dx -200) opens Border Town, the item after it in the columns.
		swipe(activity, 300, 100);
		assertEquals("Border Town", image(activity));
	}

	/** A touch on the picture from one x to another, handed down by the activity as a finger's is. */
	static void swipe(MainActivity activity, float fromX, float toX) {
		View image = activity.findViewById(R.id.mobile_detail_image_view);
		int[] at = new int[2];
		image.getLocationInWindow(at);
		// The touch lands at the picture's vertical centre; the x values are offsets from its left
		// edge in window coordinates.
		float y = at[1] + image.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// Going through the activity lets the touch pass down the view tree as a finger's would,
		// reaching the picture's swipe listener.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + fromX, y, 0));
		// Both events share one timestamp; only their x matters, for example 300 to 100 gives dx
		// -200, past the 100 px threshold.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + toX, y, 0));
		App.idle();
	}

	/**
	 * The first screen browses the item and then its related items: left opens the next, right the
	 * one before, and nothing lies before the item. A picked item browses the columns it was picked
	 * from (above).
	 */
	@Test
	public void aSwipeOnTheImageOpensTheNeighbouringItem() {
		MainActivity activity = App.start("m1");
		// From m1 a left swipe opens its first related item, Summer Jokes.
		swipe(activity, 300, 100);
		assertEquals("Summer Jokes", image(activity));
		// A right swipe goes back to m1.
		swipe(activity, 100, 300);
		assertEquals("The Long Night", image(activity));
		// A second right swipe changes nothing, since nothing lies before the first item.
		swipe(activity, 100, 300);
		assertEquals("The Long Night", image(activity));
	}

	@Test
	public void onePanelIsOpenAtATimeWithTheOverlay() {
		MainActivity activity = App.start("m1");
		OldPanel top = (OldPanel) activity.findViewById(R.id.mobile_top_panel);
		OldPanel bottom = (OldPanel) activity.findViewById(R.id.mobile_bottom_panel);
		assertEquals(View.GONE, visibility(activity, R.id.mobile_top_panel_text));
		// The extra button is clicked before the top panel is opened.
		App.click(activity, R.id.mobile_extra_button);
		// Opened with animation; the idle() that follows lets it finish before isOpen is checked.
		top.setOpen(true, true);
		App.idle();
		assertTrue(top.isOpen());
		assertFalse(bottom.isOpen());
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_loading_overlay));
		top.setOpen(false, true);
		// Closing the top panel hides the loading overlay at once, with no idle needed.
		assertEquals(View.GONE, visibility(activity, R.id.mobile_loading_overlay));
	}

	/** The entry animation shows the image; the alternate style restyles; the click area goes back. */
	@Test
	public void entersStyledAndGoesBack() {
		MainActivity activity = App.start("m1");
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_image_container));
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_detail_image_view));
		assertEquals(View.VISIBLE, visibility(activity, R.id.mobile_panel_divider));
		// The shadow records the resource the background was built from: the extra-button XML
		// selector.
		assertEquals(R.xml.button_extra_selector,
				shadowOf(activity.findViewById(R.id.mobile_extra_button).getBackground()).getCreatedFromResId());
		// A typeface other than the default shows that the alternate style was applied to the
		// title.
		assertNotEquals(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.mobile_title_text)).getTypeface());
		App.click(activity, R.id.mobile_click_area);
		// The click on the click area finishes the activity, which is how the screen goes back.
		assertTrue(activity.isFinishing());
	}
}
