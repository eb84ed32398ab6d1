/*
 * Maps each screen response to one payment status read from its payment-status section. A private
 * collector does the conversion as the upstream is collected.
 */
package app.apm.repository

import app.domain.payment.OrderStatus
import app.domain.payment.PaymentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

internal class PaymentStatusFlow(
    private val upstream: Flow<ScreenApiResponse>,
) : Flow<PaymentStatus> {
    override suspend fun collect(collector: FlowCollector<PaymentStatus>) {
        upstream.collect(PaymentStatusCollector(collector))
    }

    private class PaymentStatusCollector(
        private val collector: FlowCollector<PaymentStatus>,
    ) : FlowCollector<ScreenApiResponse> {
        override suspend fun emit(value: ScreenApiResponse) {
            collector.emit(
                value.paymentStatus?.let {
                    // A missing transaction status becomes NONE. Otherwise the string must exactly
                    // match an OrderStatus constant name, since valueOf throws
                    // IllegalArgumentException for any other value and ends collection. Null
                    // loyalties become an empty list.
                    PaymentStatus(
                        transactionStatus = it.transactionStatus?.let { value -> OrderStatus.valueOf(value) } ?: OrderStatus.NONE,
                        errorReasonCode = it.errorReasonCode,
                        linkedCardLoyalties = it.linkedCardLoyalties ?: emptyList(),
                    )
                }!!,
            )
        }
    }
}
