/*
 * Reads and writes typed values in one private preferences file named "evnotra", opened through
 * the current activity, so AppRuntime.setActivity must have run first. Writes use apply, so they
 * are seen in memory at once and reach disk later.
 */
package evnotra.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's shared preferences.
 */
public final class SPManager {
	private SPManager() {
	}

	private static SharedPreferences preferences() {
		return AppRuntime.getContext().getSharedPreferences("evnotra", Context.MODE_PRIVATE);
	}

	public static int getInt(String key, int defaultValue) {
		return preferences().getInt(key, defaultValue);
	}

	public static void putInt(String key, int value) {
		preferences().edit().putInt(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return preferences().getBoolean(key, defaultValue);
	}

	public static void putBoolean(String key, boolean value) {
		preferences().edit().putBoolean(key, value).apply();
	}

	public static Set<String> getStringSet(String key) {
		// Returns a copy, since the set from getStringSet must not be changed in place; an absent
		// key gives an empty set.
		return new HashSet<String>(preferences().getStringSet(key, new HashSet<String>()));
	}

	public static void putStringSet(String key, Set<String> value) {
		preferences().edit().putStringSet(key, value).apply();
	}
}
