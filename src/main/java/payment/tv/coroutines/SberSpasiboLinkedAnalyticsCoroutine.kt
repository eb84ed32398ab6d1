/*
 * Reports the confirmation step of a linked Spasibo payment, with the session id as element id,
 * the card's product id and the fixed LINKED_SPASIBO method.
 */
package payment.tv.coroutines

import app.billing.product.Product
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSberSpasiboViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

suspend fun sberSpasiboLinkedAnalytics(viewModel: PaymentSberSpasiboViewModel, card: Product) {
    viewModel.analyticsInteractor.trackShowConfirmation(
        elementId = viewModel.getSessionId(),
        productId = card.id,
        paymentMethod = PaymentMethodType.LINKED_SPASIBO
    )
}
