package app.analytics.transport

import app.analytics.EventMarker
import app.network.markers.ResponseMarker

/**
 * Start time of the response being parsed; ResponseConverter sets it and reports the parse time to
 * the tracker.
 */
class RequestTimingTracker(val tracker: EventMarker):ResponseMarker {
    var startTime: Long? = null
}
