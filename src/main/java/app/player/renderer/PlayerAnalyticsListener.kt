/*
 * Extends EventLogger to report two startup timings to an optional EventMarker. The time from
 * preparingStartTime to the first rendered frame is reported as "preparePlay". The time from
 * bufferingStartTime to the ready state is reported as "initialBuffering". Callers must set these
 * start fields before the events arrive, and each timing is sent once and then cleared. Error log
 * lines are routed through Timber under the "Player" tag.
 */
package app.player.renderer

import android.annotation.SuppressLint
import android.view.Surface
import app.analytics.EventMarker
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.analytics.AnalyticsListener
import timber.log.Timber

class PlayerAnalyticsListener(
    val analytics: EventMarker? = null,
    trackSelector: MappingTrackSelector
) : EventLogger(trackSelector) {

    /**
     * Null means no measurement is pending, so events that arrive while these are unset report
     * nothing.
     */
    var preparingStartTime: Long? = null
    var bufferingStartTime: Long? = null

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        super.onRenderedFirstFrame(eventTime, output, renderTimeMs)

        val playerStartTime = preparingStartTime
        if (playerStartTime != null) {
            // For example, a start at 1000 ms and a first frame at 1450 ms report 450 ms, and
            // clearing the field stops later first frames from reporting again.
            analytics?.trackTiming("preparePlay", eventTime.realtimeMs - playerStartTime)
            preparingStartTime = null
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        super.onPlaybackStateChanged(eventTime, state)

        // The states 2 and 3 are the player's buffering and ready states.
        if (state == 2) {
            // Only moves a timer that has already been started.
            if (bufferingStartTime != null) {
                bufferingStartTime = eventTime.realtimeMs
            }
        } else if (state == 3) {
            val playerStartTime = bufferingStartTime
            if (playerStartTime != null) {
                analytics?.trackTiming("initialBuffering", eventTime.realtimeMs - playerStartTime)
                bufferingStartTime = null
            }
        }
    }

    override fun logd(msg: String) {
        Timber.tag("Player")
    }

    override fun loge(msg: String) {
        // Error messages are written through Timber at debug level.
        Timber.tag("Player").d(msg)
    }

    companion object
}
