package ru.fenvinor.sdk.domain.usecase.products

import app.domain.payment.PaymentMethod
import app.menu.repository.PaymentRepository
import kotlinx.coroutines.flow.firstOrNull
import toothpick.InjectConstructor

/**
 * Toothpick builds this from its constructor; the payment repository is injected.
 */
@InjectConstructor
class GetPaymentMethodsUseCase(
  private val paymentRepository: PaymentRepository
) {
  /** The payment methods offered for this product of the element; null when none arrive. */
  suspend fun execute(elementId: String, productId: String): List<PaymentMethod>? =
    paymentRepository.getPaymentMethods(elementId, productId).firstOrNull()
}
