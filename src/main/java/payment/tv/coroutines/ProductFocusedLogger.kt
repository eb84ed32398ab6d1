/*
 * Reports that a product received focus, sending the element id and the purchase id; the item must
 * be a Purchase, or the cast throws ClassCastException.
 */
package payment.tv.coroutines

import app.sport.product.Purchase
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel

internal class ProductFocusedLogger(
    private val viewModel: PaymentProductsViewModel,
    private val item: Any,
) {
    suspend fun invoke() {
        viewModel.paymentAnalyticsInteractor.trackFocusProduct(
            elementId = viewModel.elementId, productId = (item as Purchase).id
        )
    }
}
