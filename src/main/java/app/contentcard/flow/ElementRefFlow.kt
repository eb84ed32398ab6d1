/*
 * Reduces a flow of element responses to (id, type) pairs, the input MovieFlatMapContinuation
 * takes. Each collection collects the source once and emits exactly one pair per response, in the
 * same order.
 */
package app.contentcard.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

internal class ElementRefFlow(val source: Flow<ElementResponse>) : Flow<Pair<String, ElementType>> {
	override suspend fun collect(collector: FlowCollector<Pair<String, ElementType>>) {
		 source.collect(ElementRefFlowCollector(collector))
	}

	class ElementRefFlowCollector(private val collector: FlowCollector<Pair<String, ElementType>>) : FlowCollector<ElementResponse> {

		override suspend fun emit(value: ElementResponse) {
			collector.emit(value.id to value.type)
		}
	}
}
