/*
 * Checks the tips overlay of the tablet and phone layouts: which tips show, in what order, and
 * where some are anchored. The tips helper asks the detail fragment, as a TipsProvider, for its
 * list. The overlay helper reads the overlay's text, one tip per line. Tips appear a second after
 * a screen opens and not at all while a fragment tagged as the social screen is present.
 */
package evnotra;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import bg.hbo.evnotra.R;

import evnotra.contract.model.TipsElementContract;
import evnotra.contract.views.TipsProvider;
import evnotra.view.TipsAnchor;
import evnotra.view.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tips of both screens, shown localized in the host's overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {
	/**
	 * Works only while the detail container holds a fragment that implements TipsProvider.
	 */
	static List<TipsElementContract> tips(MainActivity activity) {
		return ((TipsProvider) App.in(activity, R.id.fl_main_detail_container)).getTips();
	}

	static String overlay(MainActivity activity) {
		return App.text(activity.findViewById(R.id.tips_overlay));
	}

	/**
	 * Shown a second after the screen opens: share, watchlist, rating, download, then the swipe tip
	 * at the image's x and twice its y. A screen replaced within its second shows none.
	 */
	@Test
	@Config(qualifiers = "sw720dp")
	public void theTabletScreenShowsItsTipsASecondAfterItOpens() {
		MainActivity activity = App.start("m1");
		// One second is the delay before the tips appear.
		App.idleFor(1000);
		assertEquals("Share this title with your friends\nAdd this title to your watchlist\nRate this title\n"
				+ "Download to watch offline\nSwipe up and down to scroll\n", overlay(activity));
		Point image = TipsAnchor.getAnchor(activity.findViewById(R.id.detail_image));
		// The fifth tip, the swipe tip, uses the image's x and twice its y.
		assertEquals(new Point(image.x, image.y * 2), tips(activity).get(4).getAnchor());
		App.click(activity, R.id.tips_overlay);
		// A click on the overlay hides it.
		assertEquals(View.GONE, activity.findViewById(R.id.tips_overlay).getVisibility());
		activity = App.start("m1");
		App.idleFor(500);
		((ViewGroup) activity.findViewById(R.id.content_carousel)).getChildAt(0).performClick();
		App.idleFor(500);
		// One second after the first start nothing shows, because the first screen was replaced.
		assertEquals("", overlay(activity));
		App.idleFor(500);
		// A second after the new screen opened its tips appear, and this list has no download tip.
		assertEquals("Share this title with your friends\nAdd this title to your watchlist\nRate this title\n"
				+ "Swipe up and down to scroll\n", overlay(activity));
	}

	/** Shown a second after the screen: swipes at fractions of the screen, back left of the title. */
	@Test
	public void theMobileScreenShowsItsTipsOnTheHost() {
		MainActivity activity = App.start("m1");
		App.idleFor(1000);
		assertEquals("Swipe the picture to browse\nTap here to go back\nShare this title with your friends\n"
				+ "Add this title to your watchlist\nDownload to watch offline\nRate this title\n"
				+ "Swipe up and down to scroll\n", overlay(activity));
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		List<TipsElementContract> tips = tips(activity);
		// 70% of the width and 23% of the height, truncated by the int cast; a 480 px width gives
		// 336.
		assertEquals(new Point((int) (screen.widthPixels * 0.7), (int) (screen.heightPixels * 0.23)), tips.get(0).getAnchor());
		Point title = evnotra.view.ViewUtils.getStartAnchor(activity.findViewById(R.id.mobile_title_text));
		// The back tip sits 6 dp left of the title's start, rounded to pixels: at density 1.5 that
		// is 9 px.
		assertEquals(title.x - Math.round(6 * screen.density), tips.get(1).getAnchor().x);
	}

	@Test
	public void noTipsWhileTheSocialScreenIsUp() {
		MainActivity activity = App.start("m1");
		// An empty fragment under the tag "evnotra.v4.tag.social" is enough to keep the tips from
		// showing.
		activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_fragmentcontainer, new Fragment(), "evnotra.v4.tag.social").commit();
		App.idleFor(1000);
		assertEquals("", overlay(activity));
	}
}
