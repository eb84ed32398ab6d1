/*
 * Turns an element response into a subscription and its product lists. SVOD products go through
 * the config-aware toSvodProduct. TVOD products become purchases, a free preview, or a single
 * free-content entry. getProducts joins the two lists with subscription products first. Each
 * purchase is filled from its product response: prices, currency, best video quality, audio flags,
 * languages, subtitles, a dated offer and payment method types, using the ProductResponse helpers
 * of this package for price and currency.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.billing.product.Product
import app.billing.product.Product.ContentProduct
import app.billing.product.Product.ContentProduct.FreeContent
import app.billing.product.Product.ContentProduct.FreePreview
import app.billing.product.Product.ContentProduct.Purchase
import app.billing.product.Product.SubscriptionProduct
import app.billing.product.SubscriptionOffer.DatedOffer
import app.content.card2.PromoType
import app.content.card2.VideoQuality
import app.domain.payment.Currency
import app.live.filter.hasAudioTrack
import app.view.extensions.intOrZero
import app.view.extensions.longOrZero
import ru.fenvinor.sdk.domain.entity.AudioTrackChannel
import ru.fenvinor.sdk.domain.entity.MimeType
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import app.content.card2.ImageRole
import app.live.filter.SubscriptionPeriodComparator
import app.live.filter.toSvodProduct
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse
import subscription.model.Subscription

/**
 * @param comparator to sort subscriptions, null to leave unsorted.
 */
fun ElementResponse.getSvodProducts(
    configModel: ConfigModel,
    comparator: Comparator<in ProductResponse>? = SubscriptionPeriodComparator()
): List<SubscriptionProduct> {
    // The dedicated SVOD list is preferred, and the combined list is used only when it is absent.
    val svodProducts = svodProducts?.items
        ?: products?.items?.filter { it.consumptionMode == ConsumptionMode.SUBSCRIPTION }
    // The default comparator sorts by subscription period, and passing null keeps the server
    // order. When neither list is present, the result is empty.
    val sortedProducts = svodProducts?.let {
        if (comparator != null) it.sortedWith(comparator) else it
    } ?: emptyList()
    // Every product is converted with the same config.
    return sortedProducts.map { it.toSvodProduct(configModel) }
}

/**
 * Products come from getSvodProducts with its default period sort. Absent booleans become false
 * and absent strings empty.
 */
fun ElementResponse.toSubscription(configModel: ConfigModel): Subscription =
    Subscription(
        id = id,
        name = name.orEmpty(),
        alias = alias.orEmpty(),
        description = description.orEmpty(),
        contentCountDescription = contentCountDescription.orEmpty(),
        cover = getBasicCoverUrl(),
        logo = getBasicCoverUrl(ImageRole.LOGO),
        isBundle = subscriptionBundle ?: false,
        products = getSvodProducts(configModel),
        duration = duration,
        sticker = promoText,
        autoRenewEnabled = autoRenewEnabled ?: false,
        isRenewable = renewable ?: false,
        upgradeable = upgradeable ?: false,
        isSport = sportSection ?: false,
        seasonSubscriptionEndDate = seasonSubscriptionEndDate,
        subscriptionStartDateMs = subscriptionStartDate,
        subscriptionEndDateMs = subscriptionEndDate,
        subscriptionLastBillingAmount = subscriptionLastBillingAmount,
        subscriptionBoughtWithOfferDateMs = subscriptionBoughtWithOfferDate,
        storeType = storeType
    )

/**
 * SVOD products come first, then TVOD. For free content, the TVOD part is a single FreeContent.
 */
fun ElementResponse.getProducts(configModel: ConfigModel): List<Product> =
    getSvodProducts(configModel) + getTvodProducts()

fun ElementResponse.getTvodProducts(): List<ContentProduct> {
    // As with SVOD, an empty dedicated list is used as it is. The combined list is filtered only
    // when the dedicated list is null.
    val tvodProducts = tvodProducts?.items
        ?: products?.items?.filter {
            // Only DTO and RENT pass; subscriptions and any other mode are left out.
            when (it.consumptionMode) {
                ConsumptionMode.DTO -> true
                ConsumptionMode.RENT -> true
                else -> false
            }
        }

    // A null freeContent counts as not free.
    val isFreeContent = freeContent == true

    // Free content short-circuits to a single FreeContent, using the first TVOD id or "" when
    // there is none, and any paid products are ignored.
    if (isFreeContent) {
        val contentId = tvodProducts?.firstOrNull()?.id.orEmpty()
        return listOf(FreeContent(contentId))
    }

    // Result order: the free preview first when available, then the purchases in server order.
    val products: MutableList<ContentProduct> = arrayListOf()

    // The preview is added alongside the purchases, not instead of them. A missing period gives a
    // 0-minute preview.
    if (freePreviewAvailable == true) {
        // Milliseconds are truncated to whole minutes, so 90_000 ms becomes 1 minute.
        val previewDuration: Int =
            TimeUnit.MILLISECONDS.toMinutes(freePreviewPeriod.longOrZero()).toInt()
        products += FreePreview(previewDuration)
    }

    // A null TVOD list adds nothing, so the result can be empty or hold only the preview.
    products += tvodProducts?.map {
        // Currency repeats getCurrencyCode's lookup inline, with the same RUB fallback. Unknown
        // quality names are dropped and the first after sorting by VideoQuality.comparator wins,
        // or null if none is left. An offer type that is not a PromoType name makes valueOf throw,
        // and the whole mapping fails. Payment methods of unknown type are skipped in
        // availablePaymentMethods.
        Purchase(
            id = it.id.orEmpty(),
            price = it.getPrice(),
            priceCategory = it.priceCategory.orEmpty(),
            originalPrice = it.originalPrice?.value?.roundToInt().intOrZero(),
            currencyCode = Currency.values().find { currency ->
                currency.name.equals(
                    (it.price?.currencyCode ?: it.originalPrice?.currencyCode),
                    ignoreCase = true
                )
            } ?: Currency.RUB,
            quality = it.qualities?.mapNotNull { quality ->
                VideoQuality.values().firstOrNull { validQuality ->
                    validQuality.name == quality
                }
            }?.sortedWith(VideoQuality.comparator)?.firstOrNull(),
            hasDolbyAtmos = it.hasAudioTrack(MimeType.AUDIO_EAC3_ATMOS),
            hasSound51 = (it.audioTracks?.toAudioTrackList())?.firstOrNull {
                // 5.1 is true when any audio track has the Dolby Digital channel layout.
                it.channels == AudioTrackChannel.DOLBY_DIGITAL
            } != null,
            hasDolby = it.hasAudioTrack(MimeType.AUDIO_EAC3),
            languages = (it.audioTracks?.toAudioTrackList())?.map {
                // Language names keep their first-seen order, with duplicates removed.
                it.language
            }?.distinct() ?: emptyList(),
            subtitles = it.subtitles?.items?.map {
                // Subtitle languages are their enum names, with duplicates removed.
                it.contentLanguage.name
            }?.distinct() ?: emptyList(),
            isRent = it.consumptionMode == ConsumptionMode.RENT,
            offer = it.offer?.let { offer ->
                val promoType = PromoType.valueOf(offer.type)
                // An offer is free only when its type is FREE_PURCHASES and the price rounds to 0.
                // Otherwise it is treated as a discount.
                val isFree =
                    promoType == PromoType.FREE_PURCHASES && it.getPrice() == 0
                // The offer counts as available only when some payment method has a credit card.
                val paymentMethod =
                    it.paymentMethods?.toPaymentMethodList()?.firstOrNull { it.creditCard != null }

                // A FREE_PURCHASES offer with a nonzero rounded price goes to the Discount branch.
                if (isFree) {
                    // needCard is true only for an explicit true, and a missing end date becomes
                    // 0.
                    DatedOffer.Free(
                        id = offer.id,
                        needCard = offer.needCard == true,
                        hasLinkedCard = paymentMethod != null,
                        endDate = offer.endDate.longOrZero(),
                        description = offer.description
                    )
                } else {
                    // Price and currency are the product's current ones. A missing percentage or
                    // purchases-left count becomes 0.
                    DatedOffer.Discount(
                        id = offer.id,
                        needCard = offer.needCard == true,
                        hasLinkedCard = paymentMethod != null,
                        endDate = offer.endDate.longOrZero(),
                        price = it.getPrice(),
                        currencyCode = it.getCurrencyCode(),
                        percentage = offer.discountPercentage.intOrZero(),
                        purchasesLeft = offer.purchasesLeft.intOrZero()
                    )
                }
            },
            isSport = it.isSport == true,
            availablePaymentMethods = it.paymentMethods?.items?.mapNotNull { method ->
                method.toPaymentMethod()?.type
            } ?: emptyList()
        )
    }.orEmpty()

    return products
}
