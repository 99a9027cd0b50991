package evnotra.contract.service;

/**
 * The analytics service; events are sent through AnalyticsTracker.trackEvent.
 */
public interface AnalyticsService {
}
