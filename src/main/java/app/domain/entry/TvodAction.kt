/*
 * Wraps an optional content offer, null by default, with mode fixed to DTO.
 */
package app.domain.entry

import app.billing.product.Product
import ru.fenvinor.sdk.domain.entity.ConsumptionMode

data class TvodAction(val offerWithProduct: OfferWithProduct<Product.ContentProduct>? = null) {
    val consumptionMode: ConsumptionMode = ConsumptionMode.DTO
}
