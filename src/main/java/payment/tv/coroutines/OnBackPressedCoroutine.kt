/*
 * Reports a back press on the payment screen, with the view model's source as the source URL.
 */
package payment.tv.coroutines

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel

suspend fun onBackPressed(viewModel: PaymentViewModel) {
    viewModel.analyticsInteractor.trackBackPressed(sourceUrl = viewModel.getSource())
}
