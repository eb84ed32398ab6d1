/*
 * Gathers the data around a promo code offer: its id, optional type, terms and description, the
 * element it targets, and the user's phone and card state.
 */
package app.domain.download

import app.billing.product.Product
import app.billing.product.SubscriptionOffer
import app.contentcard.flow.SubscriptionRenewalInfo
import app.content.card2.PromoType
import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.ElementType

/**
 * Implements java.io.Serializable; needCard defaults to false, and the subscription, product and
 * available offer default to null.
 */
data class PromocodeInfo(
    val offerId: String,
    val offerType: PromoType?,
    val offerTerms: String,
    val description: String,
    val elementId: String,
    val elementName: String,
    val elementAlias: String,
    val elementType: ElementType,
    val elementCover: String?,
    val hasConfirmedPhone: Boolean,
    val creditCard: Card?,
    val needCard: Boolean = false,
    val subscription: SubscriptionRenewalInfo? = null,
    val product: Product? = null,
    val availableOffer: SubscriptionOffer? = null
) : Serializable
