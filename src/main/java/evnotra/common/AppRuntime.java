package evnotra.common;

import android.content.Context;
import android.view.View;

import bg.hbo.evnotra.R;

import evnotra.view.activity.MainActivity;

/**
 * The running activity and its progress overlay.
 */
public final class AppRuntime {
	private static MainActivity activity;
	private static final Loader loader = new Loader();

	private AppRuntime() {
	}

	public static void setActivity(MainActivity current) {
		activity = current;
	}

	public static MainActivity getCurrentActivity() {
		return activity;
	}

	public static Context getContext() {
		return activity;
	}

	public static Loader getLoader() {
		return loader;
	}

	/**
	 * The progress overlay, shown while a batch of views is built.
	 */
	public static final class Loader {
		public void show() {
			activity.findViewById(R.id.main_progress).setVisibility(View.VISIBLE);
		}

		public void hide() {
			activity.findViewById(R.id.main_progress).setVisibility(View.GONE);
		}
	}
}
