package evnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evnotra.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: MainActivity opens the item its intent names. Run with -Ditem=ID to print any item's
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static MainActivity start(String item) {
		Intent intent = new Intent().putExtra(MainActivity.EXTRA_ITEM, item);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** The texts of the shown text views under the view, one a line. */
	static String screen(View view) {
		if (!view.isShown()) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().isEmpty() ? "" : ((TextView) view).getText() + "\n";
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(screen(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}

	static String print(String item) {
		String name = System.getProperty("item");
		String text = screen(start(name == null || name.isEmpty() ? item : name).getWindow().getDecorView());
		System.out.println(text);
		return text;
	}

	@Test
	public void phoneOpensTheMobileScreen() {
		String text = print("m1");
		assertTrue(text, text.contains("2015 | 120 MIN | 16 | DRAMA, THRILLER"));
	}

	@Test
	@Config(qualifiers = "sw720dp")
	public void tabletOpensTheTabletScreen() {
		String text = print("m1");
		assertTrue(text, text.contains("Movies"));
	}
}
