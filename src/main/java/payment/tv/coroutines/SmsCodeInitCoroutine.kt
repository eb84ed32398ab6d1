/*
 * Reports in a view model coroutine that the SMS confirmation was shown, passing the element id
 * from the arguments.
 */
package payment.tv.coroutines

import app.billing.product.Product
import kotlinx.coroutines.launch
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

internal fun PaymentSmsCodeViewModel.smsCodeInitCoroutine(product: Product?) {
    launch {
        // A null product is still reported, with an empty product id.
        paymentAnalyticsInteractor.trackShowConfirmation(
            elementId = args.elementId,
            productId = product?.id.orEmpty(),
            paymentMethod = PaymentMethodType.SMS,
        )
    }
}
