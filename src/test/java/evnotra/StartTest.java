/*
 * Opens MainActivity on the item named by the system property "item", or on m1 when it is missing
 * or empty, and prints the screen's text. It then turns the device to landscape and checks that
 * the text is unchanged. On a phone and on a large tablet it checks which detail fragment fills
 * the detail container. It also checks that the item's image is described by the item's catalogue
 * name.
 */
package evnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import bg.hbo.evnotra.R;

import evnotra.service.impl.Catalogue;
import evnotra.view.activity.MainActivity;
import evnotra.view.fragment.ContentDetailFragment;
import evnotra.view.fragment.detail.MobileContentDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start: MainActivity opens the item its intent names (-Ditem=ID, m1 when none) and prints
 * what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static ActivityController<MainActivity> startAndPrint() {
		String item = System.getProperty("item");
		// An empty -Ditem= counts as none, just like a missing property.
		ActivityController<MainActivity> controller = App.launch(item == null || item.isEmpty() ? "m1" : item);
		// Prints every text the screen shows, so the run shows what the item's screen holds.
		System.out.println(App.text(controller.get()));
		return controller;
	}

	/** Turns the device to landscape: orientation, width and height swapped. The screen stays as it was. */
	static void turn(ActivityController<MainActivity> controller) {
		// Captured before the change, to be compared with the text shown after it.
		String before = App.text(controller.get());
		// Starts from a copy of the current configuration so that all fields except the ones set
		// below are kept.
		Configuration config = new Configuration(controller.get().getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Width takes the old height; for example 360 × 640 dp becomes 640 × 360.
		config.screenWidthDp = config.screenHeightDp;
		// Reads the old width from the untouched resources because config.screenWidthDp was just
		// overwritten.
		config.screenHeightDp = controller.get().getResources().getConfiguration().screenWidthDp;
		// Afterwards the activity is read again through controller.get(), since Robolectric may
		// recreate it on a configuration change.
		controller.configurationChange(config);
		App.idle();
		assertEquals(before, App.text(controller.get()));
	}

	static void assertShowsItem(MainActivity activity, int imageId) {
		// Looks up the item named by the property, and its name must match the image's content
		// description.
		String name = Catalogue.getInstance().get(System.getProperty("item")).getName();
		assertEquals(name, activity.findViewById(imageId).getContentDescription());
		assertTrue(App.text(activity).length() > 0);
	}

	@Test
	public void phoneOpensTheMobileScreen() {
		ActivityController<MainActivity> controller = startAndPrint();
		turn(controller);
		MainActivity activity = controller.get();
		// Without qualifiers the default phone configuration applies, which gives the mobile
		// detail fragment.
		assertTrue(App.in(activity, R.id.fl_main_detail_container) instanceof MobileContentDetailFragment);
		assertShowsItem(activity, R.id.mobile_detail_image_view);
	}

	@Test
	@Config(qualifiers = "sw720dp")
	public void tabletOpensTheTabletScreen() {
		ActivityController<MainActivity> controller = startAndPrint();
		turn(controller);
		MainActivity activity = controller.get();
		assertTrue(App.in(activity, R.id.fl_main_detail_container) instanceof ContentDetailFragment);
		assertShowsItem(activity, R.id.detail_image);
	}
}
