/*
 * Resolves an optional element id to its element, builds a source path from its name and alias,
 * and hands that path, the element in its toKollectorElement form, the action and the error to one
 * of two tracking use cases; the screen API path also forwards a code.
 */
package ru.fenvinor.sdk.domain.analytics.error

import app.mapper.toEldarenElement as toKollectorElement
import sdk.api.methods.ApiMethod
import ru.fenvinor.sdk.domain.analytics.buildSourcePath
import ru.fenvinor.sdk.domain.usecase.GetElementByIdUseCase
import toothpick.InjectConstructor

@InjectConstructor
class AnalyticsErrorInteractor(
    private val getElementByIdUseCase: GetElementByIdUseCase,
    private val trackScreenApiErrorUseCase: TrackScreenApiErrorUseCase,
    private val trackApplicationErrorUseCase: TrackApplicationErrorUseCase
) {

    suspend fun trackApplicationError(elementId: String?, action: ApiMethod?, error: Throwable) {
        // With a null id no lookup runs, and a lookup may also return null; either way name and
        // alias fall back to empty strings and no element is passed on.
        val element = elementId?.let { getElementByIdUseCase(it) }
        val elementPath = buildSourcePath(element?.name ?: "", element?.alias ?: "")

        trackApplicationErrorUseCase(
            elementPath,
            element?.toKollectorElement(),
            action,
            error
        )
    }

    suspend fun trackScreenApiError(
        elementId: String?,
        action: ApiMethod?,
        code: String,
        error: Throwable
    ) {
        val element = elementId?.let { getElementByIdUseCase(it) }
        val elementPath = buildSourcePath(element?.name ?: "", element?.alias ?: "")

        trackScreenApiErrorUseCase(
            elementPath,
            element?.toKollectorElement(),
            action,
            code,
            error
        )
    }
}
