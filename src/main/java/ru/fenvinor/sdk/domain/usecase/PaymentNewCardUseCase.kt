package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.PaymentRepository
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.InjectConstructor

@InjectConstructor
class PaymentNewCardUseCase(private val paymentRepository: PaymentRepository) {

    /**
     * A linked credit card maps to CREDIT_CARD_AND_LINK. Every other type is returned unchanged.
     */
    fun toNewCardMethod(paymentMethod: PaymentMethodType) = if (paymentMethod == PaymentMethodType.LINKED_CREDIT_CARD) {
        PaymentMethodType.CREDIT_CARD_AND_LINK
    } else {
        paymentMethod
    }

    companion object
}
