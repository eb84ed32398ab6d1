package app.subscriptions.flow

import app.billing.product.Product.SubscriptionProduct
import app.payment.purchaseaction.PurchaseAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Выбирает из списка продукт с переданным productId и для него определяет
 * дальнейшее действие на покупку с учётом skipTrialCheck.
 */
internal class ProductSelectionFlow(
    private val upstream: Flow<List<SubscriptionProduct>>,
    val productId: String,
    val skipTrialCheck: Boolean
) : Flow<PurchaseAction<SubscriptionProduct>> {

    /**
     * Each collect subscribes upstream anew and emits one PurchaseAction per emitted product list.
     */
    override suspend fun collect(collector: FlowCollector<PurchaseAction<SubscriptionProduct>>) {
        upstream.collect(ProductSelectionCollector(collector, this))
    }
}
