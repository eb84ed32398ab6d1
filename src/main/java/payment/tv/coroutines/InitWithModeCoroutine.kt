/*
 * Reports that the payment screen opened, with the view model's source as source and the argument
 * URL as target.
 */
package payment.tv.coroutines

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel

suspend fun initWithMode(viewModel: PaymentViewModel) {
    viewModel.analyticsInteractor.trackPaymentOpened(
        sourceUrl = viewModel.getSource(),
        targetUrl = viewModel.args.eldarenSourceUrl
    )
}
