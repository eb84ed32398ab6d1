/*
 * When invoked, reports a confirm analytics event for the SMS method with the view model's element
 * id and product.
 */
package payment.tv.coroutines

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentEnterPhoneViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

internal class PaymentEnterPhoneSmsAction(
    private val viewModel: PaymentEnterPhoneViewModel
) {
    suspend operator fun invoke() {
        // The product is read from the view model on each call, and a null product or id becomes
        // an empty string.
        viewModel.paymentAnalyticsInteractor.trackConfirm(
            elementId = viewModel.args.elementId,
            productId = viewModel.product?.id.orEmpty(),
            paymentMethod = PaymentMethodType.SMS
        )
    }
}
