/*
 * When invoked, reports a confirmation-shown analytics event for the SMS method with the view
 * model's element id and the product given at construction.
 */
package payment.tv.coroutines

import app.billing.product.Product
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentEnterPhoneViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

internal class PaymentEnterPhoneInitAction(
    private val viewModel: PaymentEnterPhoneViewModel,
    private val product: Product?
) {
    /**
     * A null product or id sends an empty product id instead of skipping the event.
     */
    suspend operator fun invoke() {
        viewModel.paymentAnalyticsInteractor.trackShowConfirmation(
            elementId = viewModel.args.elementId,
            productId = product?.id.orEmpty(),
            paymentMethod = PaymentMethodType.SMS
        )
    }
}
