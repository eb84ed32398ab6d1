/*
 * Only holds an injected payment repository; it has no methods.
 */
package ru.fenvinor.sdk.domain.usecase.payment

import app.menu.repository.PaymentRepository
import toothpick.InjectConstructor

@InjectConstructor
class PreparePurchaseUseCase(
    val paymentRepository: PaymentRepository
)
