/*
 * Passes a screen API error to the analytics repository's trackScreenApiError, moving the code
 * ahead of the source, element, action and error, though callers give the code after them.
 */
package ru.fenvinor.sdk.domain.analytics.error

import sdk.api.methods.ApiMethod
import app.eldaren.element.BaseElement
import app.menu.repository.AnalyticsRepository
import toothpick.InjectConstructor

@InjectConstructor
class TrackScreenApiErrorUseCase(private val analytics: AnalyticsRepository) {

    operator fun invoke(
        source: String,
        forElement: BaseElement?,
        action: ApiMethod?,
        code: String,
        error: Throwable
    ) {
        analytics.trackScreenApiError(
            code,
            source,
            forElement,
            action,
            error
        )
    }
}
