/*
 * Turns any refresh error into a single Unit emission, so downstream collectors still get their
 * completion signal.
 */
package app.billing.flow

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseRefreshErrorHandler : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
        collector.emit(Unit)
    }
}
