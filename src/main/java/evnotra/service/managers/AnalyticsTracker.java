package evnotra.service.managers;

/**
 * The analytics tracker under the tablet screen's name.
 */
public class AnalyticsTracker extends evnotra.service.analytics.AnalyticsTracker {
}
