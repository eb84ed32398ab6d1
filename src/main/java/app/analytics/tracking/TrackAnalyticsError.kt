/*
 * Reports a throwable to the error analytics interactor, as a screen API error with its status
 * code for ScreenApiStatusException and as an application error otherwise.
 */
package app.analytics.tracking

import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import sdk.api.methods.ApiMethod

suspend fun Throwable.analyticsTrackError(
    analyticsErrorEventSender: AnalyticsErrorInteractor,
    eventName: String,
    analyticsParams: ApiMethod
) {
    if (this is ScreenApiStatusException) {
        analyticsErrorEventSender.trackScreenApiError(eventName, analyticsParams, statusCode.toString(), this)
    } else {
        analyticsErrorEventSender.trackApplicationError(eventName, analyticsParams, this)
    }

    // Rethrows after tracking, so the function never returns normally and callers still see the
    // failure.
    throw this
}
