package app.analytics.transport

import app.analytics.AnalyticsTrackerImpl
import app.analytics.EventMarker
import app.analytics.events.ErrorEvent

class DrmErrorReporter(private val analytics: EventMarker) {

    /**
     * Casts to AnalyticsTrackerImpl, so any other EventMarker makes this throw ClassCastException.
     * The source is always "drm"; the url argument is not passed into the event.
     */
    fun reportDrmError(url: String, code: String, elementId: String, elementType: String, callId: String) {
        (analytics as AnalyticsTrackerImpl).eventSender.logEvent(
                ErrorEvent(
                        source = "drm",
                        code = code,
                        elementId = elementId,
                        elementType = elementType,
                        callId = callId
                )
        )
    }
}
