package payment.tv.coroutines

import app.payment.tv.navigation.PaymentScreenNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a failed top-up: hides the item spinner, then runs the error lambda on Main.
 */
internal class TopUpErrorHandler(
    private val outer: TopUpByLinkedCardCoroutine,
) {
    suspend fun invoke(e: Throwable) {
        val vm = outer.viewModel
        (vm.navigator as PaymentScreenNavigator).let {
            it.paymentItemProgressBar.setVisible(false)
        }

        // Unlike PurchaseErrorHandler, no analytics event is logged for this failure.
        withContext(Dispatchers.Main) {
            TopUpErrorLambda(outer = this@TopUpErrorHandler, exception = e).invoke()
        }
    }

}
