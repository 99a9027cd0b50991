/*
 * Sends debug messages to Android's log under the caller's tag.
 */
package evnotra.common;

import android.util.Log;

public final class Logger {
	private Logger() {
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
