/*
 * Handles a failed account purchase. It marks the purchase state as a completed error, reports the
 * error with the phone and product id to payment analytics, stops the promo loading indicator and
 * passes the error to the screen arguments.
 */
package payment.tv.coroutines

import app.view.extensions.errorState
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel
import app.payment.tv.navigation.PaymentScreenNavigator

internal suspend fun PurchaseContext.okkoAccountPurchaseErrorCoroutine(
    error: Throwable,
) {
    viewModel.purchaseState = PaymentOkkoAccountViewModel.TvPurchaseState.COMPLETE_PURCHASE_ERROR
    viewModel.paymentAnalyticsInteractor
        .trackPurchaseError(
            paymentPhone = viewModel.phone,
            productId = viewModel.product.id,
            throwable = error,
        )
    (viewModel.navigator as PaymentScreenNavigator).promoFactory.setLoading(false)
    viewModel.args.errorState(error)
}
