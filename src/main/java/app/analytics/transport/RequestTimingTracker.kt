package app.analytics.transport

import app.analytics.EventMarker
import app.network.markers.ResponseMarker

/**
 * Holds only a nullable start time; nothing here sets or reads it.
 */
class RequestTimingTracker(private val analytics: EventMarker):ResponseMarker {
    private var startTime: Long? = null
}
