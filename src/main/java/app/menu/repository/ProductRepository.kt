/*
 * Declares product lookups for one element: all of its products, only its subscription products,
 * or a single product by id. Each result comes as a Flow for the caller to collect.
 */
package app.menu.repository

import app.billing.product.Product
import app.billing.product.Product.SubscriptionProduct
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse

/** The products (offers) of a stored element. */
interface ProductRepository {

    fun observeProducts(elementId: String): Flow<List<Product>>

    /**
     * Narrows the element's products to subscription products; productsSort is an optional
     * comparator over the raw ProductResponse.
     */
    fun observeSvodProductList(
        elementId: String,
        type: ElementType,
        productsSort: Comparator<ProductResponse>?,
    ): Flow<List<SubscriptionProduct>>

    fun observeProduct(elementId: String, productId: String): Flow<Product>
}
