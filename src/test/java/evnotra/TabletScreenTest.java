/*
 * Checks the detail screen of the large-tablet layout for the items m1, m2, p1 and s1. For each
 * item it checks texts, badges and which views are visible or gone. One test switches to sw600dp
 * to check the compact layout's styling. Other tests click related items in the carousel and check
 * the screen that opens. The visibility helper reads a view's visibility by id from the activity.
 */
package evnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bg.hbo.evnotra.R;

import evnotra.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tablet screen's details and related items (a large tablet: the full layout).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw720dp")
public class TabletScreenTest {
	static int visibility(MainActivity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void showsTheItemsDetails() {
		MainActivity activity = App.start("m1");
		// The detail fragment's view is visible in its container.
		assertEquals(View.VISIBLE, App.in(activity, R.id.fl_main_detail_container).getView().getVisibility());
		assertEquals("Movies", App.text(activity, R.id.content_detail));
		// Year, length and age rating, joined by " | ".
		assertEquals("2015 | 120 MIN | 16", App.text(activity, R.id.meta_info));
		assertEquals("DRAMA, THRILLER", App.text(activity, R.id.genre_text));
		assertEquals("LAST CHANCE", App.text(activity, R.id.availability_badge));
		// A last-chance item shows its end date after "AVAILABLE UNTIL:".
		assertEquals("AVAILABLE UNTIL: 2027-03-01", App.text(activity, R.id.availability_text));
		assertEquals("Anna Petrova", App.text(activity, R.id.director_text));
		assertEquals("English", App.text(activity, R.id.audio_text));
		assertEquals("Bulgarian", App.text(activity, R.id.subtitle_text));
		assertEquals(View.VISIBLE, visibility(activity, R.id.details_container));
		assertEquals(View.VISIBLE, visibility(activity, R.id.lastchance_badge));
		assertEquals("The Long Night", activity.findViewById(R.id.detail_image).getContentDescription());
	}

	/** No year, an upcoming item with free preview, no director, description or subtitles. */
	@Test
	public void leavesOutWhatTheItemLacks() {
		MainActivity activity = App.start("m2");
		// Without a year the meta line starts at the length, with no leading separator.
		assertEquals("90 MIN | 12", App.text(activity, R.id.meta_info));
		assertEquals("COMEDY", App.text(activity, R.id.genre_text));
		assertEquals("FREE PREVIEW", App.text(activity, R.id.availability_badge));
		// An upcoming item shows its start date after "AVAILABLE FROM:" instead.
		assertEquals("AVAILABLE FROM: 2027-06-01", App.text(activity, R.id.availability_text));
		assertEquals(View.GONE, visibility(activity, R.id.description_text));
		assertEquals(View.GONE, visibility(activity, R.id.director_label));
		// The details block stays visible while some of its labels are gone.
		assertEquals(View.VISIBLE, visibility(activity, R.id.details_container));
		assertEquals(View.GONE, visibility(activity, R.id.subtitle_label));
		assertEquals(View.GONE, visibility(activity, R.id.lastchance_badge));
	}

	@Test
	public void hidesTheBadgeAndDateWhenThereAreNone() {
		// Item p1 has no availability, no details and no related items, so all four views are
		// gone.
		MainActivity activity = App.start("p1");
		assertEquals(View.GONE, visibility(activity, R.id.availability_badge));
		assertEquals(View.GONE, visibility(activity, R.id.availability_text));
		assertEquals(View.GONE, visibility(activity, R.id.details_container));
		assertEquals(View.GONE, visibility(activity, R.id.related_header));
		// The same screen given other items shows what each has.
		var screen = (evnotra.view.fragment.ContentDetailFragment) App.in(activity, R.id.fl_main_detail_container);
		// Calling setContent on the same fragment must show again what p1 hid, so each view's
		// visibility is set for every item rather than only hidden.
		screen.setContent(evnotra.service.impl.Catalogue.getInstance().get("m1"));
		for (int id : new int[] { R.id.availability_badge, R.id.availability_text, R.id.description_text, R.id.audio_label,
				R.id.subtitle_label, R.id.lastchance_badge }) {
			assertEquals(View.VISIBLE, visibility(activity, id));
		}
		// Going on to m2 hides the last-chance badge that m1 showed.
		screen.setContent(evnotra.service.impl.Catalogue.getInstance().get("m2"));
		assertEquals(View.GONE, visibility(activity, R.id.lastchance_badge));
	}

	/** A small tablet takes the compact layout: its fonts and sizes, and the genres' own case. */
	@Test
	@Config(qualifiers = "sw600dp")
	public void compactLayoutRestyles() {
		MainActivity activity = App.start("m1");
		// The compact layout keeps the genres' own case, where the full layout shows "DRAMA,
		// THRILLER".
		assertEquals("Drama, Thriller", App.text(activity, R.id.genre_text));
		assertEquals("Last chance", App.text(activity, R.id.availability_badge));
		TextView title = (TextView) activity.findViewById(R.id.content_detail);
		// Compared as floats within 0.01 of the compact title size.
		assertEquals(activity.getResources().getDimension(R.dimen.vs_content_detail_title_size), title.getTextSize(), 0.01);
		assertEquals(activity.getResources().getColor(R.color.grey6), title.getCurrentTextColor());
		// The title uses a typeface of its own rather than the default.
		assertNotEquals(android.graphics.Typeface.DEFAULT, title.getTypeface());
	}

	@Test
	public void relatedItemsOpenTheirScreens() {
		MainActivity activity = App.start("m1");
		assertEquals(View.VISIBLE, visibility(activity, R.id.related_header));
		ViewGroup carousel = (ViewGroup) activity.findViewById(R.id.content_carousel);
		// m1 has 3 related items, and the first is titled "Summer Jokes".
		assertEquals(3, carousel.getChildCount());
		assertEquals("Summer Jokes", ((TextView) carousel.getChildAt(0)).getText().toString());
		carousel.getChildAt(0).performClick();
		App.idle();
		assertEquals("90 MIN | 12", App.text(activity, R.id.meta_info));
		assertEquals("Movies", App.text(activity, R.id.content_detail));
		// A fresh start on m1 still shows m1's category.
		assertEquals("Movies", App.text(App.start("m1"), R.id.content_detail));
	}

	@Test
	public void aSeasonOpensTheSeasonsScreenWithItsEpisodes() {
		MainActivity activity = App.start("s1");
		ViewGroup carousel = (ViewGroup) activity.findViewById(R.id.content_carousel);
		// The first related item of s1 is a season.
		carousel.getChildAt(0).performClick();
		App.idle();
		assertEquals("Border Town: Season 1", activity.findViewById(R.id.detail_image).getContentDescription());
		// Looked up again because the season's screen supplies a new carousel.
		carousel = (ViewGroup) activity.findViewById(R.id.content_carousel);
		// The season's carousel lists its two episodes, one per line.
		assertEquals("Border Town: Episode 1\nBorder Town: Episode 2\n", App.text(carousel));
	}
}
