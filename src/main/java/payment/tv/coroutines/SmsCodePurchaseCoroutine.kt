package payment.tv.coroutines

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel.SmsCodePurchaseScope
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

internal fun SmsCodePurchaseScope.smsCodePurchaseCoroutine() = viewModel.launch {
    with(viewModel) {
        // The phone comes from the purchase scope, which may differ from the view model's current
        // phone; a null product gives an empty product id.
        paymentAnalyticsInteractor.trackConfirm(
            // the phone captured by the purchase scope, not the view model's one
            paymentPhone = this@smsCodePurchaseCoroutine.phone,
            productId = product?.id.orEmpty(),
            paymentMethodType = PaymentMethodType.SMS,
        )
    }
}
