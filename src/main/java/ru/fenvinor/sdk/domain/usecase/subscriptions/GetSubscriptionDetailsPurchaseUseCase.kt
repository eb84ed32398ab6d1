package ru.fenvinor.sdk.domain.usecase.subscriptions

import app.billing.product.Product
import app.menu.repository.ProductRepository
import app.payment.purchaseaction.PurchaseAction
import app.payment.purchaseaction.PurchaseActionFlow
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a ProductRepository; it declares no members of its own.
 */
@InjectConstructor
class GetSubscriptionDetailsPurchaseUseCase(
    private val productsRepository: ProductRepository
) {
    /**
     * How the purchase of the subscription's product [productId] has to proceed, again whenever
     * the subscription's products change.
     */
    operator fun invoke(subscriptionId: String, productId: String): Flow<PurchaseAction<Product>> =
        PurchaseActionFlow(productsRepository.observeProducts(subscriptionId), productId)
}
