/*
 * Sends a DRM ErrorEvent straight to the tracker's eventSender, with source drm plus the given
 * code, element and call ids; analytics must be an AnalyticsTrackerImpl, or the cast throws.
 */
package app.analytics.transport

import app.analytics.AnalyticsTrackerImpl
import app.analytics.EventMarker
import app.analytics.events.ErrorEvent
import app.analytics.log.LogCategory

class DrmErrorReporter(private val analytics: EventMarker) {

    fun reportDrmError(url: String, code: String, elementId: String, elementType: String, callId: String) {
        (analytics as AnalyticsTrackerImpl).eventSender.logEvent(
                ErrorEvent(
                        type = LogCategory.DRM.value,
                        source = "drm",
                        code = code,
                        elementUid = elementId,
                        elementType = elementType,
                        callId = callId
                )
        )
    }
}
