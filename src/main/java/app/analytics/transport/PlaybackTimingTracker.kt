package app.analytics.transport

import app.analytics.EventMarker
import app.network.tls.RequestMarker

/**
 * Holds only a nullable start time; nothing here sets or reads it.
 */
class PlaybackTimingTracker(private val analytics: EventMarker): RequestMarker {
    private var startTime: Long? = null
}
