/*
 * Decides what to do once a new card is added, based on the view model's status: go back, buy the
 * selected product, or show progress and leave the card flow.
 */
package payment.tv.coroutines

import app.payment.tv.navigation.PaymentScreenNavigator
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel

internal class NewCardCompleteAction(
    private val viewModel: PaymentNewCardViewModel,
) {
    suspend fun invoke() {
        when (viewModel.status()) {
            NewCardStatus.WITHOUT_PAY -> {
                (viewModel.navigator as PaymentScreenNavigator).showBackScreen()
            }

            NewCardStatus.AFTER,
            NewCardStatus.WHILE,
            -> {
                // If no product is selected, nothing happens.
                viewModel.selectedProduct?.let { viewModel.purchase(it) }
            }

            NewCardStatus.BUTTON -> {
                (viewModel.navigator as PaymentScreenNavigator).let {
                    it.panelsProgressBar.show(true)
                    // Pops two screens at once while the progress bar stays shown.
                    it.navigator.router.back(2)
                }
            }
        }
    }
}
