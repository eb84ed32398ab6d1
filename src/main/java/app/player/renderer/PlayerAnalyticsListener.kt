package app.player.renderer

import android.annotation.SuppressLint
import android.view.Surface
import app.analytics.EventMarker
import r3.c.a.b.k2.i
import r3.c.a.b.n2.m
import r3.c.a.b.x1.e1

class PlayerAnalyticsListener(
    val analytics: EventMarker? = null,
    trackSelector: i
) : m(trackSelector) {

    var preparingStartTime: Long? = null
    var bufferingStartTime: Long? = null

    /**
     * The prepare timing is reported once, at the first rendered frame, then cleared, so later
     * frames add nothing until preparingStartTime is set again.
     */
    override fun a(eventTime: e1.a, surface: Surface?) {
        f(c(eventTime, "renderedFirstFrame", surface.toString(), null))

        val playerStartTime = preparingStartTime
        if (playerStartTime != null) {
            analytics?.trackTiming("preparePlay", eventTime.a_5 - playerStartTime)
            preparingStartTime = null
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun b(eventTime: e1.a, state: Int) {
        super.b(eventTime, state)

        // State 2 restarts an already running buffering timer, and state 3 reports and clears it,
        // so only the buffering span just before readiness is measured.
        if (state == 2) {
            // Only moves a timer that has already been started.
            if (bufferingStartTime != null) {
                bufferingStartTime = eventTime.a_5
            }
        } else if (state == 3) {
            val playerStartTime = bufferingStartTime
            if (playerStartTime != null) {
                analytics?.trackTiming("initialBuffering", eventTime.a_5 - playerStartTime)
                bufferingStartTime = null
            }
        }
    }

    /**
     * This override writes no message; only g reaches the log.
     */
    override fun f(msg: String) {
        y3.a.b.a("Player")
    }

    override fun g(msg: String) {
        y3.a.b.a("Player").a(msg)
    }

    companion object
}
