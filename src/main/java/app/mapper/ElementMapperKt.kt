/*
 * These top-level functions convert SDK responses and billing models into app-side models, and add
 * small helpers for flows and strings. The file annotations merge these functions into the JVM
 * facade class ElementMapperKt, together with any other file that uses the same name. The
 * functions hold no shared state and need no call order. The most detailed paths are offer
 * resolution for product lists and renewal timing for subscriptions. The two flow helpers report
 * upstream errors and then rethrow them.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.analytics.AnalyticsTracker
import app.navigation.actions.ContentAction
import app.content.card2.AudioTrack
import app.content.card2.ContentCard
import app.content.card2.ImageRole
import app.content.card2.PromoType
import app.content.card2.VideoQuality
import app.domain.entry.SvodAction
import app.domain.entry.TvodAction
import app.catalogue.state.CatalogueElement
import app.catalogue.state.ContentItem
import app.catalogue.state.PlayableContent
import app.catalogue.model.CatalogueCollection
import app.catalogue.hover.CatalogueItem
import app.catalogue.hover.CollectionItem
import app.catalogue.hover.HoverCollection
import app.domain.onair.LiveEvent
import app.domain.payment.CardBrand
import app.domain.payment.Currency
import app.domain.payment.PaymentInfo
import app.domain.payment.PaymentMethod
import app.billing.product.SubscriptionOffer.DatedOffer.Discount as DiscountOffer
import app.billing.product.SubscriptionOffer.DatedOffer.Free as FreeOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PriceOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PriceOffer.Percentage as PercentageOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PeriodOffer.SomePeriod as PeriodOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PeriodOffer.Full as TrialOffer
import app.billing.product.Product
import app.billing.product.Product.ContentProduct
import app.billing.product.Product.ContentProduct.FreeContent
import app.billing.product.Product.ContentProduct.FreePreview
import app.billing.product.Product.ContentProduct.Purchase as PurchaseContent
import app.billing.product.Product.SubscriptionProduct
import subscription.model.Subscription
import app.domain.download.Card
import app.domain.download.UserSubscriptionEntity
import app.contentcard.flow.SubscriptionRenewalInfo
import sdk.api.methods.ApiMethod as EldarenAction
import app.eldaren.element.BaseElement
import app.eldaren.element.GameElement
import app.eldaren.element.ProductOffer
import app.live.filter.SubscriptionPeriodComparator
import app.live.filter.hasAudioTrack
import app.live.filter.getSubscriptionPeriodMonth
import app.live.filter.toSvodProduct
import app.preset.ImageParams
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.view.extensions.intOrZero
import app.view.extensions.longOrZero
import app.view.extensions.toDaysInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.fenvinor.sdk.data.repository.PlayerRepositoryImpl
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.entity.AudioTrackChannel
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.MimeType
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.entity.sport.Program
import ru.fenvinor.sdk.domain.entity.sport.Team
import ru.fenvinor.sdk.domain.entity.sport.Tournament
import ru.fenvinor.sdk.domain.oldEntity.response.AudioTrackListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.OfferResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentInfoResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ProductListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerResponse
import ru.fenvinor.sdk.domain.oldEntity.utils.QualityConstants
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Returns false when durationMillis is null. Otherwise the comparison is strict, so a duration
 * equal to timeMs also gives false.
 */
fun PlayableContent.isDurationLongerThan(timeMs: Long): Boolean =
    durationMillis != null && durationMillis.longOrZero() > timeMs

/**
 * Appends c only when the string does not already end with it, so "a" becomes "a/" and "a/" stays
 * "a/". An empty string becomes just c.
 */
fun String.addCharacterToTheEndIfNeed(c: Char): String = if (!endsWith(c)) "$this$c" else this

/**
 * Fills in a missing offer on each product and never replaces one that is already set.
 */
fun ProductListResponse.resolveOfferForSvodProducts(
    configModel: ConfigModel,
    offers: List<OfferResponse>?
): ProductListResponse {
    // With no offers there is nothing to match, so the list is returned unchanged.
    if (offers.isNullOrEmpty()) return this
    // The renewal element is taken only when the subscription, its element and the renewal element
    // are all present; otherwise it is null.
    val items = items.map { productResponse ->
        val renewalSvodElement = productResponse
            .subscription?.takeIf { it.element != null }
            ?.element?.takeIf { it.renewalSubscription?.element != null }
            ?.renewalSubscription?.element

        // Matches an offer that was already used to buy this product's subscription. It needs a
        // non-empty purchase action and a purchasedSubscriptionId equal to the product's element
        // id. When the product has a renewal element, one of the offer's subscription items must
        // also carry that renewal element's id.
        val currentSvodElement = offers.firstOrNull { offer ->
            val isSameElement = offer.subscriptions?.items
                ?.map { it.element }
                ?.firstOrNull { renewalSvodElement != null && it?.id == renewalSvodElement.id } != null
            productResponse.subscription?.element != null
                    && offer.subscriptionPurchaseAction?.isNotEmpty() == true
                    && offer.purchasedSubscriptionId == productResponse.subscription?.element?.id
                    && (isSameElement || renewalSvodElement == null)
        }

        // The fallback applies only to one-month products. It picks the offer whose id is the
        // configured availableOfferVisaId and which lists this product's element among its
        // subscriptions.
        val offer = offers.firstOrNull { offer ->
            productResponse.getSubscriptionPeriodMonth() == 1
                    && offer.id == configModel.availableOfferVisaId
                    && offer.subscriptions?.items?.any {
                it.element.id == productResponse.subscription?.element?.id
            } == true
        }
        val svodAction = productResponse.offer
        // Priority is the product's own offer, then the purchase-matched offer, then the
        // configured fallback offer.
        productResponse.copy(offer = svodAction ?: currentSvodElement ?: offer)
    }
    return copy(items = items)
}

/**
 * Arguments are passed by position, with fixed false and null values in three slots. The source
 * element itself goes last.
 */
fun toCatalogueItem(catalogueElement: CatalogueElement.FullElement.RatedElement): CatalogueItem.CatalogueCard.VodCard =
    CatalogueItem.CatalogueCard.VodCard(
        catalogueElement.rating,
        null,
        catalogueElement.genres,
        catalogueElement.posterUrl,
        false,
        null,
        catalogueElement.name,
        catalogueElement.ageRating,
        catalogueElement.shortDescription,
        catalogueElement.description,
        catalogueElement.backdropUrl,
        catalogueElement
    )

/**
 * Builds renewal timing and prices from the product and the user's subscription. The product's
 * offer takes precedence over the offer stored on the subscription.
 */
fun UserSubscriptionEntity.toSubscriptionRenewal(
    product: SubscriptionProduct,
    currentTimeMs: Long
): SubscriptionRenewalInfo {
    val currentOffer = this.offer
    val offer = product.subscriptionOffer ?: currentOffer
    val offerDays = offer?.durationDays.intOrZero()
    val lastBilling = lastBillingAmount
    var price = product.price.intOrZero()
    if (currentOffer != null) {
        // With an existing offer, a last billing amount that rounds above 1 replaces the catalogue
        // price. For example, 299.4 rounds to 299 and becomes the price, while 0.6 rounds to 1 and
        // is ignored.
        lastBilling?.roundToInt().intOrZero().takeIf { it > 1 }?.let { price = it }
    }
    val offerPrice = if (currentOffer != null) {
        offer?.renewal?.price ?: (product.subscriptionOffer as? PriceOffer)?.price.intOrZero()
    } else {
        (product.subscriptionOffer as? PriceOffer)?.price.intOrZero()
    }
    // An offer price of 0 or 1 is not treated as a real price, so the regular price is used
    // instead.
    val firstPrice = if (offerPrice > 1) offerPrice else price
    val terms = offer?.renewal
    val months = product.subscription.periodCountMonth
    val hasOffer = hasOfferAt(currentTimeMs)
    // 86_400_000 ms is one day, 31_536_000_000 ms is 365 days
    val firstPeriod = if (offerDays <= 0 && !hasOffer) {
        // Any month count divisible by 12, including 0, gives a flat 365 days. Otherwise a month
        // counts as 30 days, so 3 months gives 7_776_000_000 ms, which is 90 days.
        if (months % 12 == 0) 31_536_000_000L else months * 30 * 86_400_000L
    } else {
        // An offer that is still running but has no positive day count makes this period 0 or
        // negative.
        offerDays * 86_400_000L
    }
    val nextBillingDate = currentTimeMs + firstPeriod
    val (renewalPrice, renewalDate) =
        if (terms != null && terms.durationDays > 0 && terms.count > 0) {
            // When renewal terms are set, the renewal comes count × durationDays days after the
            // next billing date. For example, count 2 with 30 days puts it 60 days later, at
            // priceAfter.
            Pair(terms.priceAfter, terms.count * terms.durationDays * 86_400_000L + nextBillingDate)
        } else {
            // Without such terms, one more regular period is added at firstPrice.
            Pair(
                firstPrice,
                nextBillingDate + if (months % 12 != 0) 86_400_000L * (months * 30) else 31_536_000_000L
            )
        }
    // In the boolean arguments, && binds tighter than ||. So price == 0 counts only together with
    // an existing offer, while a TrialOffer alone is enough.
    return SubscriptionRenewalInfo(
        name,
        product is SubscriptionProduct.BenefitSubscription.Year,
        offer,
        currentOffer,
        offerDays,
        offerPrice,
        price,
        firstPrice,
        offer is PeriodOffer || offer is TrialOffer || currentOffer != null,
        offer is PercentageOffer,
        currentOffer != null && price == 0 || offer is TrialOffer,
        currentOffer != null && price != 0 || offer is PriceOffer && price == 1,
        product.currencyCode,
        nextBillingDate,
        renewalDate,
        renewalPrice,
        offer?.renewal?.durationDays.intOrZero(),
        offer?.renewal?.price ?: firstPrice
    )
}

/**
 * catch only sees errors thrown upstream of this operator. After the error is reported, it is
 * rethrown, so collectors still fail as before.
 */
fun <T> Flow<T>.analyticsTrackError(
    analytics: AnalyticsErrorInteractor,
    source: String?,
    action: EldarenAction
): Flow<T> = catch { error ->
    analytics.trackApplicationError(source, action, error)
    throw error
}

fun <T> Flow<T>.analyticsTrackError(
    analytics: AnalyticsTracker,
    element: BaseElement?,
    source: String,
    action: EldarenAction
): Flow<T> = catch { error ->
    analytics.trackError(error, source)
    // Only the error and source are reported. The element and action arguments are not passed to
    // the tracker.
    throw error
}

/**
 * Whether the subscription was bought with an offer that still runs at the given time.
 */
private fun UserSubscriptionEntity.hasOfferAt(timeMs: Long): Boolean {
    // A missing purchase date or missing offer duration means there is no running offer.
    val offerStart = boughtWithOfferDateMs ?: return false
    val offerDays = offer?.durationDays ?: return false
    // The end is exclusive. With a 7-day offer starting at 0, the result is true only for times
    // below 604_800_000 ms.
    return timeMs < offerStart + TimeUnit.DAYS.toMillis(offerDays.toLong())
}
