/*
 * Turns off the navigator's loading state, then runs the view model's top-up error handling on the
 * main dispatcher; a navigator of another type makes the cast throw.
 */
package payment.tv.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.payment.tv.navigation.PaymentScreenNavigator
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel

internal class PaymentSmsCodeTopUpErrorHandler(
    private val owner: PaymentSmsCodeViewModel
) {

    suspend operator fun invoke(error: Throwable) {
        with(owner) {
            (navigator as PaymentScreenNavigator).loadingState().update(false)
            // withContext suspends until handling ends, so invoke returns only afterwards.
            withContext(Dispatchers.Main) { handleTopUpError(error) }
        }
    }
}
