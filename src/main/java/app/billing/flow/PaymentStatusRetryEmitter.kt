/*
 * Holds a single PaymentStatus and emits that same value into the collector passed on each call.
 */
package app.billing.flow

import app.domain.payment.PaymentStatus
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentStatusRetryEmitter(private val result: PaymentStatus) {
	suspend fun emitResult(collector: FlowCollector<PaymentStatus>) = collector.emit(result)
}
