/*
 * Retrofit response converter that decodes a body through JsonAdapters and, when a listener is
 * given, measures the decoding time and reports it as a responseParsing timing.
 */
package app.network.markers

import android.os.SystemClock
import app.analytics.AnalyticsTrackerImpl
import app.analytics.events.TimingEvent
import app.analytics.transport.RequestTimingTracker
import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseConverter<T : Any>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: JsonAdapters,
    private val listener: ResponseMarker? = null
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        // A non-null listener must be a RequestTimingTracker, or the cast throws before decoding
        // starts.
        if (listener != null) {
            (listener as RequestTimingTracker).startTime = SystemClock.elapsedRealtime()
        }
        val result = serializer.decode(loader, value)
        if (listener != null) {
            val timingTracker = listener as RequestTimingTracker
            val startTime = timingTracker.startTime
            if (startTime != null) {
                val tracker = timingTracker.tracker
                // elapsedRealtime is in milliseconds, so a start of 1000 and an end of 1042 report
                // 42.
                val duration = SystemClock.elapsedRealtime() - startTime
                tracker.trackTiming("responseParsing", duration)
            }
        }
        return result
    }
}
