/*
 * Collects ElementResponse values and discards each one, so a flow runs only for its side effects.
 */
package ru.fenvinor.feature.contentCard.tv.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

internal class ElementResponseCollector : FlowCollector<ElementResponse> {
    override suspend fun emit(value: ElementResponse) = Unit
}
