/*
 * Handles a top-up failure by offering false to the navigator's promo factory, then running
 * TopUpErrorLambda on the main dispatcher with the error; unlike the purchase handler, it records
 * no analytics.
 */
package payment.tv.coroutines

import app.payment.tv.navigation.PaymentScreenNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpMethodsViewModel

internal class TopUpErrorHandler(
    @JvmField val viewModel: PaymentTopUpMethodsViewModel,
) {
    suspend fun invoke(e: Throwable) {
        val vm = viewModel
        (vm.navigator as PaymentScreenNavigator).let {
            it.promoFactory.offer(false)
        }

        withContext(Dispatchers.Main) {
            TopUpErrorLambda(this@TopUpErrorHandler, e, null).invokeSuspend(Unit)
        }
    }

}
