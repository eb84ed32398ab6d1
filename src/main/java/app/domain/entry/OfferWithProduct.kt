/*
 * Pairs a product with its subscription offer; the init check throws IllegalArgumentException when
 * product.offer differs.
 */
package app.domain.entry

import app.billing.product.Product
import app.billing.product.SubscriptionOffer

data class OfferWithProduct<out TProduct : Product>(
    val product: @UnsafeVariance TProduct,
    val offer: SubscriptionOffer
) {
    init {
        require(product.offer == offer)
    }
}
