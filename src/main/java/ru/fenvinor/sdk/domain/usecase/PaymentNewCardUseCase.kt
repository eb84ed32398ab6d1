package ru.fenvinor.sdk.domain.usecase

import app.billing.product.Product
import app.domain.payment.PaymentInfo
import app.menu.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.ElementType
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

    /** The provider's page (token and url) for paying the product with a new card. */
    fun getPaymentInfo(
        elementId: String,
        type: ElementType,
        product: Product,
        paymentMethod: PaymentMethodType,
    ): Flow<PaymentInfo?> = paymentRepository.getPaymentInfo(
        elementId = elementId,
        type = type,
        paymentMethod = paymentMethod,
        price = product.price.toString(),
        priceCategory = product.priceCategory.orEmpty(),
    )

    /** The provider's page (token and url) for topping the account up by [amount] with a new card. */
    fun getTopUpInfo(amount: Int): Flow<PaymentInfo?> = paymentRepository.payByLinkedCard(amount.toBigDecimal())

    companion object
}
