package evnotra.service.analytics;

import android.util.Log;

import evnotra.contract.service.AnalyticsService;

/**
 * Analytics events. The analytics service is not rebuilt here: each event is logged.
 */
public class AnalyticsTracker implements AnalyticsService {
	private static final AnalyticsTracker instance = new AnalyticsTracker();

	public static AnalyticsTracker getInstance() {
		return instance;
	}

	/** The tracker is made with the class, so there is nothing more to set up. */
	public static void init() {
	}

	public static void trackEvent(String category, String action, String label) {
		Log.i("Analytics", category + "/" + action + "/" + label);
	}
}
