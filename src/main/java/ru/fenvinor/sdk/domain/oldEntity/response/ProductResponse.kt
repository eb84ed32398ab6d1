package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.ConsumptionMode

/**
 * Something the user can buy for an element: a subscription, a rent or a purchase
 * ([consumptionMode]). [duration] is an ISO-8601 period; [subscription] is set for a subscription
 * product.
 */
@Serializable
data class ProductResponse(
    val id: String? = null,
    val consumptionMode: ConsumptionMode? = null,
    val price: PriceResponse? = null,
    val originalPrice: PriceResponse? = null,
    val priceCategory: String? = null,
    val qualities: List<String>? = null,
    val audioTracks: AudioTrackListResponse? = null,
    val subtitles: SubtitleListResponse? = null,
    val offer: OfferResponse? = null,
    val paymentMethods: PaymentMethodListResponse? = null,
    val isSport: Boolean? = null,
    val duration: String? = null,
    val subscription: ElementRelationResponse? = null,
    val subscriptionPeriod: Long? = null,
    val wholesale: Int? = null,
    val noSalePrice: Double? = null,
    val upgradeSubscriptionReturnAmount: PriceResponse? = null,
)
