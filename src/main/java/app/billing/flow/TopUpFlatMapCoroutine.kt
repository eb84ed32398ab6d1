/*
 * Maps a payment info to the stream of its polled payment statuses, as the body of a flatMap-style
 * step. A missing info or token throws ErrorDomainProtocolException before any polling starts.
 * Otherwise every status from getPaymentStatusWithRetry is forwarded to the collector in order.
 */
package app.billing.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.domain.payment.PaymentInfo
import app.domain.payment.PaymentStatus
import ru.fenvinor.sdk.domain.exception.ErrorDomainProtocolException
import ru.fenvinor.sdk.domain.usecase.TopUpAccountUseCase

internal class TopUpFlatMapCoroutine(
    private val topUpAccountUseCase: TopUpAccountUseCase
) : suspend (FlowCollector<PaymentStatus>, PaymentInfo?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PaymentStatus>, paymentInfo: PaymentInfo?) {
        // Both a null paymentInfo and a null token end in the throw.
        val paymentToken = paymentInfo?.token ?: throw ErrorDomainProtocolException()
        topUpAccountUseCase.paymentCheckStatusUseCase.run {
            // The polled statuses go on as they are; TopUpStatusFlow turns the aborted one into an
            // error.
            collector.emitAll(getPaymentStatusWithRetry(paymentToken))
        }
    }
}
