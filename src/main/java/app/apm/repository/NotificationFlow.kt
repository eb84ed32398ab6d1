/*
 * Relays a Unit flow unchanged in count: each collect call collects the upstream again and emits
 * one Unit downstream for every upstream emission.
 */
package app.apm.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("IGNORED_ON_PARAM")
internal class NotificationFlow @JvmOverloads constructor(
    private val upstream: Flow<@JvmSuppressWildcards Unit>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(NotificationCollector(collector))
    }

    private class NotificationCollector(private val result: FlowCollector<Unit>) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            result.emit(Unit)
        }
    }
}
