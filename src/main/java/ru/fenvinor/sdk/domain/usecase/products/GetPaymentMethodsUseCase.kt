package ru.fenvinor.sdk.domain.usecase.products

import app.menu.repository.PaymentRepository
import toothpick.InjectConstructor

/**
 * Toothpick builds this from its constructor; the payment repository is injected.
 */
@InjectConstructor
class GetPaymentMethodsUseCase(
  private val paymentRepository: PaymentRepository
)
