@file:JvmName("TrackElementErrorFlow")

package app.mapper

import app.analytics.AnalyticsTracker
import app.eldaren.element.BaseElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import sdk.api.methods.ApiMethod

/**
 * The screen-API error report of a screen that names the element it shows: the failure goes out
 * as a tracker error whose request info names the element (id, type, alias), the screen's source
 * and the API method; then it is rethrown to the collector's own error handling.
 */
fun <T> Flow<T>.trackAnalyticsError(
    analytics: AnalyticsTracker,
    element: BaseElement?,
    eldarenSourceUrl: String,
    errorMethod: ApiMethod,
): Flow<T> = catch { error ->
    analytics.trackError(
        error,
        listOfNotNull(element?.id, element?.type, element?.alias, eldarenSourceUrl, errorMethod.name).joinToString("/")
    )
    throw error
}
