/*
 * When invoked, reports a confirmation-shown analytics event for the linked credit card method
 * with the view model's element id and product.
 */
package payment.tv.coroutines

import app.billing.product.Product
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

internal class PaymentLinkedCardInitAction(
    private val viewModel: PaymentLinkedCardViewModel,
    private val product: Product
) {
    /**
     * The product is non-null here, so its id is passed unchanged with no empty-string fallback.
     */
    suspend operator fun invoke() {
        viewModel.analyticsInteractor.trackShowConfirmation(
            elementId = viewModel.elementId,
            productId = product.id,
            paymentMethod = PaymentMethodType.LINKED_CREDIT_CARD
        )
    }
}
