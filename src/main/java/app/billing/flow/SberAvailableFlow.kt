/*
 * Wraps an upstream flow of payment method lists. A private collector reduces each list to one
 * Boolean and emits it in order.
 */
package app.billing.flow

import app.domain.payment.PaymentMethodList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each collected list of payment methods to whether it contains a Sber method
 */
internal class SberAvailableFlow(
    private val upstream: Flow<PaymentMethodList>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SberAvailableFlowCollector(collector, this))
    }

    private class SberAvailableFlowCollector(
        private val collector: FlowCollector<Boolean>,
        sberAvailableFlow: SberAvailableFlow
    ) : FlowCollector<PaymentMethodList> {
        override suspend fun emit(value: PaymentMethodList) {
            // Any stops at the first method whose type reports isSpasibo, so an empty list emits
            // false.
            val isSberBank = value.items.any { it.type.isSpasibo }
            collector.emit(isSberBank)
        }
    }
}
