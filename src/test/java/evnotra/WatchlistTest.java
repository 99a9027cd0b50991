/*
 * Checks that the watchlist button of each layout shows the item's watchlist state. It reads the
 * button's background through the resource it was created from. Clicks change the state through
 * the screen, and direct WatchlistManager calls followed by App.idle change it through the
 * manager's messages. Messages about other items leave the button as it is.
 */
package evnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import bg.hbo.evnotra.R;

import evnotra.service.impl.Catalogue;
import evnotra.service.impl.WatchlistManager;
import evnotra.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The watchlist button of both screens follows the watchlist's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {
	static int selector(View button) {
		// Robolectric's shadow records which drawable or xml resource the background was created
		// from.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	/** The tablet screen only adds; its button changes when the message arrives. */
	@Test
	@Config(qualifiers = "sw720dp")
	public void theTabletScreenAdds() {
		MainActivity activity = App.start("m1");
		View button = activity.findViewById(R.id.add_to_watchlist);
		// Before any add, m1's button carries button_watchlist_added_selector.
		assertEquals(R.drawable.button_watchlist_added_selector, selector(button));
		App.click(activity, R.id.add_to_watchlist);
		assertTrue(WatchlistManager.getInstance().isInWatchlist("m1"));
		assertEquals(R.drawable.button_watchlist_exists_selector, selector(button));
		// Once added, the button also takes the watchlist_icon_pad padding.
		assertEquals((int) activity.getResources().getDimension(R.dimen.watchlist_icon_pad), button.getPaddingLeft());
		// A removal of another item, m2, leaves m1's button alone.
		WatchlistManager.getInstance().removeFromWatchlist("m2");
		App.idle();
		assertEquals(R.drawable.button_watchlist_exists_selector, selector(button));
		// A removal made outside the screen reaches it as a message once the app has settled.
		WatchlistManager.getInstance().removeFromWatchlist("m1");
		App.idle();
		assertEquals(R.drawable.button_watchlist_added_selector, selector(button));
	}

	/** The mobile screen adds, then removes, then adds; a new screen opens in the kept state. */
	@Test
	public void theMobileScreenToggles() {
		MainActivity activity = App.start("m1");
		View button = activity.findViewById(R.id.mobile_watchlist_button);
		App.click(activity, R.id.mobile_watchlist_button);
		assertEquals(R.xml.button_watchlist_in_selector, selector(button));
		// The mobile button toggles, so the second click removes m1.
		App.click(activity, R.id.mobile_watchlist_button);
		assertFalse(WatchlistManager.getInstance().isInWatchlist("m1"));
		assertEquals(R.xml.button_watchlist_add_selector, selector(button));
		App.click(activity, R.id.mobile_watchlist_button);
		// After the third click adds m1 again, adding m2 leaves the button as it is.
		WatchlistManager.getInstance().addToWatchlist("m2", null);
		App.idle();
		assertEquals(R.xml.button_watchlist_in_selector, selector(button));

		// Opens a new screen for m1, which starts in the watchlist state the manager holds.
		activity.showContentDetail(null, Catalogue.getInstance().get("m1"));
		assertEquals(R.xml.button_watchlist_in_selector, selector(activity.findViewById(R.id.mobile_watchlist_button)));
		WatchlistManager.getInstance().removeFromWatchlist("m1");
		App.idle();
		// The button of the replaced screen no longer follows messages and keeps its state.
		assertEquals(R.xml.button_watchlist_in_selector, selector(button));
	}
}
