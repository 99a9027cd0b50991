package evnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bg.hbo.evnotra.R;

import evnotra.service.impl.Catalogue;
import evnotra.view.activity.MainActivity;
import evnotra.view.fragment.ContentDetailFragment;
import evnotra.view.fragment.detail.MobileContentDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: MainActivity opens the item its intent names (-Ditem=ID, m1 when none) and prints
 * what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static MainActivity startAndPrint() {
		String item = System.getProperty("item");
		MainActivity activity = App.start(item == null || item.isEmpty() ? "m1" : item);
		System.out.println(App.text(activity));
		return activity;
	}

	static void assertShowsItem(MainActivity activity, int imageId) {
		String name = Catalogue.getInstance().get(System.getProperty("item")).getName();
		assertEquals(name, activity.findViewById(imageId).getContentDescription());
		assertTrue(App.text(activity).length() > 0);
	}

	@Test
	public void phoneOpensTheMobileScreen() {
		MainActivity activity = startAndPrint();
		assertTrue(App.in(activity, R.id.fl_main_detail_container) instanceof MobileContentDetailFragment);
		assertShowsItem(activity, R.id.mobile_detail_image_view);
	}

	@Test
	@Config(qualifiers = "sw720dp")
	public void tabletOpensTheTabletScreen() {
		MainActivity activity = startAndPrint();
		assertTrue(App.in(activity, R.id.fl_main_detail_container) instanceof ContentDetailFragment);
		assertShowsItem(activity, R.id.detail_image);
	}
}
