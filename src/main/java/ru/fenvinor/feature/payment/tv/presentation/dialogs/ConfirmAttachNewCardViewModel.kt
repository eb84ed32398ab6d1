package ru.fenvinor.feature.payment.tv.presentation.dialogs

import app.core.viewmodel.BaseViewModel
import app.billing.product.Product
import app.payment.args.PaymentScreenArgs
import app.payment.tv.navigation.PaymentScreenListener
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.InjectConstructor

/**
 * Holds the payment listener for the attach-card confirmation dialog.
 */
@InjectConstructor
class ConfirmAttachNewCardViewModel(private val dependencies: PaymentScreenListener) : BaseViewModel() {

    /** Opens the new card screen of the payment flow for the product, to pay by the method. */
    fun launchNewCardInfoScreen(
        elementId: String,
        elementType: ElementType,
        elementAlias: String,
        product: Product,
        paymentMethod: PaymentMethodType
    ) {
        dependencies.showPaymentCheckout(PaymentScreenArgs(elementId, elementType, elementAlias), product, paymentMethod)
    }
}
