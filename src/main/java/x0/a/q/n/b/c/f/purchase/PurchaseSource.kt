/*
 * Records whether a purchase starts from promo-code info or from a subscription product. Being
 * Serializable, it can be passed in saved state or arguments.
 */
package x0.a.q.n.b.c.f.purchase

import app.billing.product.Product
import app.domain.download.PromocodeInfo
import java.io.Serializable

sealed class PurchaseSource : Serializable {

    data class FromPromocodeInfo(val promocodeInfo: PromocodeInfo) : PurchaseSource()

    data class FromProduct(val product: Product.SubscriptionProduct) : PurchaseSource()
}
