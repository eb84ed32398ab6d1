/*
 * Reports that the new-card payment form was shown, with the screen's element id, the card's
 * product id (blank when no card is given) and the payment method.
 */
package payment.tv.coroutines

import app.billing.product.Product
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

suspend fun initNewCardAnalytics(
    viewModel: PaymentNewCardViewModel,
    card: Product?,
    methodType: PaymentMethodType,
) {
    viewModel.interactor.trackShowPaymentForm(
        elementId = viewModel.args.elementId,
        productId = card?.id.orEmpty(),
        paymentMethod = methodType
    )
}
