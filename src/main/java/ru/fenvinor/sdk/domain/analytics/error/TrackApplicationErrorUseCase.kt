/*
 * Passes an application error, with its source path, optional element and optional action,
 * straight to the analytics repository's trackApplicationError in the same argument order.
 */
package ru.fenvinor.sdk.domain.analytics.error

import sdk.api.methods.ApiMethod
import app.eldaren.element.BaseElement
import app.menu.repository.AnalyticsRepository
import toothpick.InjectConstructor

@InjectConstructor
class TrackApplicationErrorUseCase(private val analytics: AnalyticsRepository) {

    operator fun invoke(
        source: String,
        forElement: BaseElement?,
        action: ApiMethod?,
        error: Throwable,
    ) {
        analytics.trackApplicationError(
            source,
            forElement,
            action,
            error
        )
    }
}
