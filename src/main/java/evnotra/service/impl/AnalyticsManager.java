package evnotra.service.impl;

import evnotra.service.analytics.AnalyticsTracker;

/**
 * The analytics tracker under the mobile screen's name.
 */
public class AnalyticsManager extends AnalyticsTracker {
}
