/*
 * Polls a payment's status until it leaves IN_PROGRESS, requesting it again every five seconds.
 * After a fixed number of retries it stops with ScreenApiStatusException(217). The retry counter
 * is an instance field that is reset whenever polling ends.
 */
package ru.fenvinor.sdk.domain.usecase

import app.domain.payment.PaymentStatus
import app.domain.payment.OrderStatus
import app.menu.repository.PaymentRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import toothpick.InjectConstructor

@InjectConstructor
class PaymentCheckStatusUseCase(private val paymentRepository: PaymentRepository) {

    /**
     * Shared by every poll run on this instance.
     */
    private var retryCount = 0

    fun getPaymentStatusWithRetry(paymentToken: String): Flow<PaymentStatus> = paymentRepository.getPaymentStatus(paymentToken)
        .flatMapLatest {
            when (it.transactionStatus) {
                OrderStatus.IN_PROGRESS -> {
                    // Each in-progress answer waits 5000 ms and then issues a fresh request. With
                    // 30 retries, the error comes after 31 requests and at least 150 s of waiting.
                    if (retryCount < 30) {
                        retryCount++
                        delay(5000L)
                        getPaymentStatusWithRetry(paymentToken)
                    } else {
                        retryCount = 0
                        // Reset before throwing, so a later poll starts from zero.
                        throw ScreenApiStatusException(217)
                    }
                }

                else -> {
                    retryCount = 0
                    flow { emit(it) }
                }
            }
        }

    companion object
}
