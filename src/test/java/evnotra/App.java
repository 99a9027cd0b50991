package evnotra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evnotra.view.activity.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import social.SocialPosts;
import social.SocialSignIn;

/**
 * Test helpers: start the app on an item, read what its screen shows, run the main looper.
 */
final class App {
	private App() {
	}

	static MainActivity start(String item) {
		return launch(item).get();
	}

	/** MainActivity's controller, opened on the item, signed out of the social networks. */
	static ActivityController<MainActivity> launch(String item) {
		for (evnotra.common.types.SocialNetwork network : evnotra.common.types.SocialNetwork.values()) {
			SocialSignIn.signOut(network);
		}
		SocialPosts.clear();
		Intent intent = new Intent().putExtra(MainActivity.EXTRA_ITEM, item);
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	/** The texts of the shown text views under the view, one a line. */
	static String text(View view) {
		if (!view.isShown()) {
			return "";
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return text.length() == 0 ? "" : text + "\n";
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(text(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}

	static String text(MainActivity activity) {
		return text(activity.getWindow().getDecorView());
	}

	static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Clicks the view and runs what the click posted. */
	static void click(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** The fragment in the container, or null. */
	static android.support.v4.app.Fragment in(MainActivity activity, int container) {
		return activity.getSupportFragmentManager().findFragmentById(container);
	}
}
