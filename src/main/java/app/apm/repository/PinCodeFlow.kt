/*
 * Maps each pin response to its pinInfo.pin string and emits it, one string per upstream item, in
 * the same order.
 */
package app.apm.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.PinResponse

internal class PinCodeFlow(
    private val upstream: Flow<PinResponse>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect {
            collector.emit(it.pinInfo.pin)
        }
}
