/*
 * Turns a stream of screen responses into a stream of payment info. Each collection collects the
 * upstream once and wraps the downstream collector, so every upstream value yields one mapped
 * value, in the same order.
 */
package app.apm.repository

import app.domain.payment.PaymentInfo
import app.mapper.toPaymentInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

class PaymentInfoFlow(
    private val upstream: Flow<ScreenApiResponse>,
) : Flow<PaymentInfo?> {

    override suspend fun collect(collector: FlowCollector<PaymentInfo?>) {
        upstream.collect(PaymentInfoCollector(collector))
    }

    private class PaymentInfoCollector(
        private val collector: FlowCollector<PaymentInfo?>,
    ) : FlowCollector<ScreenApiResponse> {

        override suspend fun emit(value: ScreenApiResponse) {
            // A response without payment info is emitted as null rather than skipped, so
            // downstream still gets one value per response.
            collector.emit(value.paymentInfo?.toPaymentInfo())
        }
    }
}
