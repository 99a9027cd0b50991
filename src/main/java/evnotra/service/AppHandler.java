/*
 * One shared Handler on the main looper, for posting work from background threads to the UI
 * thread, as DownloadManager does.
 */
package evnotra.service;

import android.os.Handler;
import android.os.Looper;

public final class AppHandler {
	private static final AppHandler instance = new AppHandler();

	/** Runs on the main thread. */
	public final Handler handler = new Handler(Looper.getMainLooper());

	public static AppHandler getInstance() {
		return instance;
	}
}
