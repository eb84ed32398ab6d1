/*
 * Handles a failed SMS code purchase. It reports the error to analytics, turns off the promo
 * loading indicator, then hands the error to the view model's failure continuation.
 */
package payment.tv.coroutines

import app.payment.tv.navigation.PaymentScreenNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel.SmsCodePurchaseScope

internal suspend fun SmsCodePurchaseScope.smsCodePurchaseFailureCoroutine(error: Throwable) {
    with(viewModel) {
        paymentAnalyticsInteractor.trackPurchaseError(
            // the phone captured by the purchase scope, not the view model's one
            paymentPhone = this@smsCodePurchaseFailureCoroutine.phone,
            productId = product?.id.orEmpty(),
            throwable = error,
        )
        (dependency as PaymentScreenNavigator).promoFactory.setLoading(false)
        // Only the continuation is moved to the main dispatcher. The steps before it run in the
        // caller's context, and this function suspends until the continuation returns.
        withContext(Dispatchers.Main) {
            smsPurchaseFailureContinuation(error)
        }
    }
}
