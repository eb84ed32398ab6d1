/*
 * Maps polled payment statuses to Unit signals and fails the flow on one status. A nested
 * collector checks each upstream value. It either throws ScreenApiStatusException, which stops
 * collection, or emits Unit.
 */
package app.billing.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.domain.payment.PaymentStatus
import app.view.extensions.intOrZero
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException

internal class TopUpStatusFlow(private val upstream: Flow<PaymentStatus>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(TopUpStatusCollector(collector))
    }

    private class TopUpStatusCollector(private val collector: FlowCollector<Unit>) :
        FlowCollector<PaymentStatus> {
        override suspend fun emit(value: PaymentStatus) {
            // the status at ordinal 9 aborts the top-up with the reported error code
            when (value.transactionStatus.ordinal) {
                9 -> {
                    throw ScreenApiStatusException(value.errorReasonCode.intOrZero())
                }
                else -> collector.emit(Unit)
            }
        }
    }
}
