/*
 * Exposes the injected payment repository and payment status check through read-only properties.
 */
package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.PaymentRepository
import toothpick.InjectConstructor

/**
 * Выполняет платёж на счет пользователя
 */
@InjectConstructor
class TopUpAccountUseCase(
    private val paymentRepository: PaymentRepository,
    private val checkStatusUseCase: PaymentCheckStatusUseCase
) {
    /**
     * Each getter returns the same injected instance on every read.
     */
    val repository: PaymentRepository get() = paymentRepository
    val paymentCheckStatusUseCase: PaymentCheckStatusUseCase get() = checkStatusUseCase
}
