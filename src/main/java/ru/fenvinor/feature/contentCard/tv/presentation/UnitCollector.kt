/*
 * Collector that discards every Unit value, running a flow only for its side effects.
 */
package ru.fenvinor.feature.contentCard.tv.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class UnitCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = Unit
}
