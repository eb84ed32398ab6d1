/*
 * Describes one subscription with its purchasable products, bundle, renewal, upgrade and sport
 * flags, and optional dates and billing amount; Serializable lets instances be written by Java
 * serialization.
 */
package subscription.model

import app.billing.product.Product
import java.io.Serializable

data class Subscription(
    val id: String,
    val name: String,
    val alias: String,
    val description: String,
    val contentCountDescription: String,
    val cover: String,
    val logo: String?,
    val products: List<Product.SubscriptionProduct>,
    val isBundle: Boolean,
    val duration: Long?,
    val sticker: String?,
    val autoRenewEnabled: Boolean,
    val isRenewable: Boolean,
    val upgradeable: Boolean,
    val isSport: Boolean,
    val seasonSubscriptionEndDate: Long?,
    val subscriptionStartDateMs: Long?,
    val subscriptionEndDateMs: Long?,
    val subscriptionLastBillingAmount: Double?,
    val subscriptionBoughtWithOfferDateMs: Long?,
    val storeType: String?
) : Serializable
