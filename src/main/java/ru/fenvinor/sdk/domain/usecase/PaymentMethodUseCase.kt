/*
 * Gives the payment method cards for a product. For LINKED_SPASIBO it starts from the user's
 * top-up account methods. For any other type it starts from the product's payment methods in the
 * payment repository. Either source flow is wrapped in a flow class along with this use case, the
 * method type and both ids. The use case's repositories are available to those flows through it.
 */
package ru.fenvinor.sdk.domain.usecase

import app.billing.flow.PaymentCardFlow
import app.billing.flow.ProductPaymentMethodFlow
import app.domain.payment.PaymentMethodCard
import app.menu.repository.PaymentRepository
import app.menu.repository.ProductRepository
import app.menu.repository.UserInfoRepository
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.InjectConstructor

@InjectConstructor
class PaymentMethodUseCase(
    private val paymentRepository: PaymentRepository,
    val productRepository: ProductRepository,
    val userInfoRepository: UserInfoRepository
) {
    fun getPaymentMethods(
        elementId: String,
        productId: String,
        methodType: PaymentMethodType
    ): Flow<PaymentMethodCard> =
        if (methodType == PaymentMethodType.LINKED_SPASIBO) {
            // The element and product ids do not select this source list; they are only passed on
            // to PaymentCardFlow.
            PaymentCardFlow(userInfoRepository.getTopUpAccountMethods(), this, methodType, elementId, productId)
        } else {
            ProductPaymentMethodFlow(
                paymentRepository.getPaymentMethods(elementId, productId),
                this,
                methodType,
                elementId,
                productId
            )
        }
}
