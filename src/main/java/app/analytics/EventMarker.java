package app.analytics;

/**
 * The tracker type that the screens receive; its members come from AnalyticsTracker.
 */
public interface EventMarker extends AnalyticsTracker {
}
