package evnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import bg.hbo.evnotra.R;

import evnotra.view.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The download button of both screens: a click downloads the item's object into the app's storage.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/** Clicks the button; its label while downloading and once done, and the stored file's text. */
	static void downloads(MainActivity activity, int button, String item) throws Exception {
		assertEquals("Download", App.text(activity, button));
		activity.findViewById(button).performClick();
		assertEquals("Downloading", App.text(activity, button));
		assertTrue(((AnimationDrawable) activity.findViewById(button).getBackground()).isRunning());
		for (int i = 0; i < 250 && !App.text(activity, button).equals("Downloaded"); i++) {
			Thread.sleep(20);
			App.idle();
		}
		assertEquals("Downloaded", App.text(activity, button));
		File file = new File(activity.getFilesDir(), "downloads/" + item);
		assertEquals(Files.readString(new File("stubs/content/" + item + ".txt").toPath()), Files.readString(file.toPath()));
	}

	@Test
	@Config(qualifiers = "sw720dp")
	public void theTabletScreenDownloads() throws Exception {
		downloads(App.start("m1"), R.id.download_button, "m1");
	}

	@Test
	public void theMobileScreenDownloads() throws Exception {
		downloads(App.start("e1"), R.id.mobile_download_button, "e1");
	}

	/** Hidden for a series and a season (downloadable both), an item that is not, and with downloads off. */
	@Test
	@Config(qualifiers = "sw720dp")
	public void theButtonIsGoneWhereNoDownloadIs() {
		for (String item : new String[] { "s1", "se1", "m2" }) {
			assertEquals(item, View.GONE, App.start(item).findViewById(R.id.download_button).getVisibility());
		}
		RuntimeEnvironment.getApplication().getSharedPreferences("evnotra", Context.MODE_PRIVATE).edit()
				.putBoolean("evnotra.settings.download", false).commit();
		assertEquals(View.GONE, App.start("m1").findViewById(R.id.download_button).getVisibility());
	}
}
