/*
 * Wraps an optional subscription offer, null by default, with mode fixed to SUBSCRIPTION.
 */
package app.domain.entry

import app.billing.product.Product
import ru.fenvinor.sdk.domain.entity.ConsumptionMode

data class SvodAction(val offerWithProduct: OfferWithProduct<Product.SubscriptionProduct>? = null) {
    val consumptionMode: ConsumptionMode = ConsumptionMode.SUBSCRIPTION
}
