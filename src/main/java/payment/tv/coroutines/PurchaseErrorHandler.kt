/*
 * Handles a failed linked-card purchase: it records the error with the element and purchase ids,
 * offers false to the navigator's promo factory, then runs LinkedCardPurchaseErrorLambda on the
 * main dispatcher with the throwable.
 */
package payment.tv.coroutines

import app.payment.tv.navigation.PaymentScreenNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PurchaseErrorHandler(
    private val viewModel: PaymentLinkedCardPurchaseLambda,
) {
    suspend fun invoke(e: Throwable) {
        val vm = viewModel.owner
        vm.analyticsInteractor.trackPurchaseError(
            vm.elementId, vm.purchase().id, e
        )
        (vm.navigator as PaymentScreenNavigator).promoFactory.offer(false)

        withContext(Dispatchers.Main) {
            LinkedCardPurchaseErrorLambda(this@PurchaseErrorHandler, e, null).invokeSuspend(Unit)
        }
    }
}
