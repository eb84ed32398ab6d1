package ru.fenvinor.sdk.domain.usecase.payment

import app.billing.product.Product
import app.menu.repository.ProductRepository
import app.payment.purchaseaction.PurchaseAction
import app.payment.purchaseaction.PurchaseActionFlow
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

/**
 * Holds only the product repository; no behaviour is defined here.
 */
@InjectConstructor
class GetPurchaseActionUseCase(
    val productsRepository: ProductRepository
) {
    /**
     * The purchase action of the element's product [productId], again whenever its products change.
     */
    operator fun invoke(elementId: String, productId: String): Flow<PurchaseAction<Product>> =
        PurchaseActionFlow(productsRepository.observeProducts(elementId), productId)
}
