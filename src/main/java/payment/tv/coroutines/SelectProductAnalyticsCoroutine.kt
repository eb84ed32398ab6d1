/*
 * Reports which product the user picked. A Tvod selection and a subscription purchase each go to
 * their own analytics event, and both events carry the products source and the selection's id.
 */
package payment.tv.coroutines

import app.sport.product.Purchase
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel

suspend fun selectProductAnalytics(viewModel: PaymentProductsViewModel, selection: Purchase) {
    when(selection) {
        is Purchase.Tvod -> viewModel.analyticsInteractor.trackTvodSelected(
            sourceUrl = viewModel.getProductsSource(),
            productId = selection.id,
        )
        is Purchase.SubscriptionPurchase -> viewModel.analyticsInteractor.trackSubscriptionSelected(
            sourceUrl = viewModel.getProductsSource(),
            productId = selection.id,
        )
    }
}
