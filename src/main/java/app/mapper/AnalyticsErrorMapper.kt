@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTrackerImpl
import app.analytics.events.ErrorEvent
import app.analytics.log.LogCategory

/**
 * Sends an error event of [category] with the given [code] (an HTTP status, an APM error) and the
 * request it came from; no stack trace is attached.
 */
fun AnalyticsTracker.trackAnalyticsError(category: LogCategory, code: String, requestInfo: String?) {
    (this as AnalyticsTrackerImpl).eventSender.logEvent(
        ErrorEvent(type = category.value, code = code, requestInfo = requestInfo)
    )
}
