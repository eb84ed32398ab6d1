package app.mapper

import app.analytics.AnalyticsTracker
import app.analytics.tracking.analyticsTrackError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import sdk.api.methods.ApiMethod

/**
 * Reports a failure of this flow to analytics (a screen API error with its status code, any
 * other error as an application error) and rethrows it, so the failure still reaches the
 * collector's own error handling.
 */
fun <T> Flow<T>.trackAnalyticsError(
    analyticsErrorInteractor: AnalyticsErrorInteractor,
    elementId: String?,
    method: ApiMethod,
): Flow<T> = catch { error ->
    error.analyticsTrackError(analyticsErrorInteractor, elementId.orEmpty(), method)
    throw error
}

/**
 * The same report for screens that hold only the tracker: the failure goes out as a tracker error
 * whose request info names the trigger, the element and the API method; then it is rethrown.
 */
fun <T> Flow<T>.trackAnalyticsError(
    analytics: AnalyticsTracker,
    triggerType: String?,
    elementId: String?,
    apiMethod: ApiMethod,
): Flow<T> = catch { error ->
    analytics.trackError(error, listOfNotNull(triggerType, elementId, apiMethod.name).joinToString("/"))
    throw error
}
