package ru.fenvinor.ui.product.tv

import app.core.resources.ResourceManager as Marker
import app.content.card2.VideoQuality
import app.billing.product.Product
import app.billing.product.SubscriptionOffer
import app.billing.product.SubscriptionOffer.DatedOffer.Discount as DiscountOffer
import app.billing.product.SubscriptionOffer.DatedOffer.Free as FreeOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PeriodOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PeriodOffer.SomePeriod as DurationOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PeriodOffer.Full as FullOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PriceOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PriceOffer.Percentage as PercentageOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PriceOffer.SomePriceForDays as PriceForDaysOffer
import app.billing.product.SubscriptionOffer.PaidOffer.ZeroPeriodOffer
import app.mapper.formatWithCurrency
import app.mapper.toEldarenProduct
import domain.catalog.LanguageFilter
import domain.catalog.Period
import app.sport.product.Offer
import app.sport.product.ProductMonthsProvider
import app.sport.product.Purchase
import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R
import app.view.extensions.intOrZero

/**
 * Holds no mutable state, so one instance can convert any number of products in any order.
 */
@InjectConstructor
class ProductUiConverter(
    @JvmField val resources: Marker,
    private val subscriptionCopyright: SubscriptionPriceCopyright,
) : LanguageFilter() {

    /**
     * Builds the renewal line shown under a subscription price.
     */
    private fun getPeriodText(
        product: Product.SubscriptionProduct
    ): String {
        val benefit = (product as? Product.SubscriptionProduct.BenefitSubscription)?.benefit
        val specialRenewal = product.subscriptionOffer?.renewal
        // The order of branches matters: a special renewal wins over every offer type, and the
        // generic non-null offer branch must stay below the specific offer types or it would hide
        // them.
        return when {
            specialRenewal != null -> subscriptionCopyright.formatSpecialRenewal(product, specialRenewal)
            product.subscriptionOffer is SubscriptionOffer.PaidOffer.ZeroPeriodOffer ->
                resources.getString(R.string.payment_period_renews_every_month)
            product.subscriptionOffer is PriceForDaysOffer -> subscriptionCopyright.formatRegularRenewal(product)
            product.subscriptionOffer is PercentageOffer -> subscriptionCopyright.formatProductPrice(product)
            product.subscriptionOffer != null -> subscriptionCopyright.formatRegularRenewal(product)
            // Reached only when there is no offer, so a short product with no offer always reads
            // as a monthly renewal.
            product is Product.SubscriptionProduct.Short -> resources.getString(R.string.payment_period_renews_every_month)
            // A benefit subscription with no offer shows the benefit description, and any other
            // product gets the empty-line resource.
            benefit != null -> resources.getString(R.string.payment_period_benefit_description)
            else -> resources.getString(R.string.global_empty_line)
        }
    }

    private fun getPeriod(
        product: Product.SubscriptionProduct
    ): Period {
        // Its value is the period used for non-sport products and for sport products whose offer
        // has no duration.
        val offerMonthsProvider = lazy(ProductMonthsProvider(product, this))
        return if (product.isSport == true) {
            // Sport offers show their duration in days, or in whole 30-day months
            val durationDays = product.subscriptionOffer?.durationDays
            if (durationDays == null) {
                offerMonthsProvider.value
            } else if (durationDays < 30) {
                Period(
                    count = durationDays.toString(),
                    unit = resources.getQuantityString(R.plurals.global_day, durationDays)
                )
            } else {
                // Integer division drops the remainder, so 95 days gives 3 months and 59 days
                // gives 1 month.
                val months = durationDays / 30
                Period(
                    count = months.toString(),
                    unit = resources.getQuantityString(R.plurals.global_months, months)
                )
            }
        } else {
            offerMonthsProvider.value
        }
    }

    fun getTitle(product: Product.SubscriptionProduct): String {
        // Passed through intOrZero before formatting, unlike the Short branch of toSubscriptionUi,
        // which formats the raw price.
        val price = product.price.intOrZero().formatWithCurrency(product.currencyCode)
        val subscriptionOffer = product.subscriptionOffer
        val benefit = (product as? Product.SubscriptionProduct.BenefitSubscription)?.benefit

        // FullOffer and DurationOffer are matched before the price offers. Any other offer, or no
        // offer, falls back to the benefit percentage and then to the empty line.
        return when (subscriptionOffer) {
            is FullOffer -> resources.getString(R.string.global_free)
            is DurationOffer ->
                subscriptionCopyright.formatFreeTrial(subscriptionOffer.durationDays)
            is PercentageOffer ->
                resources.getFormattedString(R.string.payment_offer_discount, subscriptionOffer.percentage)
            is PriceForDaysOffer ->
                subscriptionCopyright.formatDiscountPrice(subscriptionOffer.durationDays, price)
            else -> benefit
                ?.let { resources.getFormattedString(R.string.payment_period_benefit, it.percentage) }
                ?: resources.getString(R.string.global_empty_line)
        }
    }

    /**
     * Discount, free, price and period offers get the light yellow title, and every other value,
     * null included, gets white.
     */
    private fun getOfferColor(
        offer: SubscriptionOffer?,
    ): Int = if (offer is DiscountOffer || offer is FreeOffer || offer is PriceOffer || offer is PeriodOffer) {
        R.color.yellow_light
    } else {
        R.color.white
    }

    /**
     * The when over the subscription type is exhaustive, so each subscription product maps to
     * exactly one of the two purchase models.
     */
    fun toSubscriptionUi(product: Product.SubscriptionProduct): Purchase.SubscriptionPurchase = when (product) {
        is Product.SubscriptionProduct.Short -> {
            val price = product.price.formatWithCurrency(product.currencyCode)
            val discountPrice = product.originalPrice.formatWithCurrency(product.currencyCode)
            val offer = product.offer
            val title = getTitle(product)
            val periodText = getPeriodText(product)
            // A zero-period offer and no offer both show the per-month price. Trial and
            // price-for-days offers join the title and renewal line with the comma separator, for
            // example "title, periodText", and other offers show only the renewal line.
            val description = when (offer) {
                is ZeroPeriodOffer ->
                    resources.getFormattedString(R.string.payment_period_price_per_month, price)
                is PeriodOffer,
                is PriceForDaysOffer -> listOf(
                    title,
                    periodText
                ).joinToString(separator = resources.getString(R.string.global_comma_separator))
                null -> resources.getFormattedString(R.string.payment_period_price_per_month, price)
                else -> periodText
            }
            Purchase.SubscriptionPurchase.ShortSubscription(
                id = product.id,
                title = title,
                titleColor = getOfferColor(offer),
                priceDescription = periodText,
                priceWithCurrency = price,
                description = description,
                originalPriceWithCurrency = discountPrice.takeIf { product.containsSubscriptionData() },
                subscriptionName = product.subscription.name,
                period = getPeriod(product),
                periodButtonText = if (offer is PeriodOffer) {
                    resources.getString(R.string.payment_period_try_for_free)
                } else {
                    resources.getString(R.string.global_purchase_subscription)
                },
                offer = offer?.createPriceInfo(price),
                analytics = product.toEldarenProduct()
            )
        }

        is Product.SubscriptionProduct.BenefitSubscription -> {
            val price = product.price.intOrZero().formatWithCurrency(product.currencyCode)
            val discountPrice = product.originalPrice.intOrZero().formatWithCurrency(product.currencyCode)
            val offer = product.subscriptionOffer
            val title = getTitle(product)
            val periodText = getPeriodText(product)
            val description = when (offer) {
                is PeriodOffer, is PriceForDaysOffer -> listOf(
                    title, periodText
                ).joinToString(separator = resources.getString(R.string.global_comma_separator))
                // With no offer, the long subscription describes its period through the fractional
                // period formatter.
                null -> subscriptionCopyright.formatPeriodWithFraction(product)
                else -> periodText
            }
            // The short per-month price is shown when there is no offer or when subscription data
            // is present, and it is hidden for other offers.
            val pricePerMonth = if (offer == null || product.containsSubscriptionData()) {
                resources.getFormattedString(
                    R.string.payment_period_price_per_month_short,
                    product.pricePerMonth.formatWithCurrency(product.currencyCode)
                )
            } else {
                null
            }
            Purchase.SubscriptionPurchase.LongSubscription(
                id = product.id,
                title = title,
                titleColor = getOfferColor(offer),
                priceDescription = periodText,
                priceWithCurrency = price,
                description = description,
                originalPriceWithCurrency = discountPrice.takeIf { product.containsSubscriptionData() },
                subscriptionName = product.subscription.name,
                period = getPeriod(product),
                periodPerMonth = pricePerMonth,
                periodButtonText = resources.getString(R.string.global_purchase_subscription),
                offer = offer?.createPriceInfo(price),
                analytics = product.toEldarenProduct()
            )
        }
    }

    fun toPurchasedUi(product: Product.ContentProduct.Purchase): Purchase.Tvod {
        // Only discount offers are kept, and any other offer type becomes null, which also drops
        // the TVOD offer block.
        val offer = product.offer as? DiscountOffer
        val separator = resources.getString(R.string.global_vertical_bar_separator)

        val isRent = product.isRent
        val quality: String
        val qualityBackground: Int?
        if (product.quality == VideoQuality.Q_ULTRA_HD) {
            qualityBackground = R.drawable.sticker_quality_4k
            quality = "Ultra HD 4K"
        } else {
            qualityBackground = when(product.quality) {
                VideoQuality.Q_FULL_HD -> R.drawable.sticker_quality_full_hd
                VideoQuality.Q_ULTRA_HD -> R.drawable.sticker_quality_uhd_4k
                else -> null
            }
            quality = product.quality?.label ?: ""
        }
        // SD never gets a sound sticker. Otherwise the first match wins: Atmos, then 5.1, then
        // plain Dolby.
        val soundBackground = when {
            product.quality == VideoQuality.Q_SD -> null
            product.hasDolbyAtmos -> R.drawable.sticker_quality_dolby_atmos
            product.hasSound51 -> R.drawable.sticker_quality_dolby_5_1
            product.hasDolby -> R.drawable.sticker_quality_dolby
            else -> null
        }
        val isHdr = product.quality == VideoQuality.Q_HDR

        // Audio and subtitle lists keep only the languages the inherited filter accepts, joined
        // with the vertical bar separator.
        val audio = filterSupportedLanguages(product.languages).joinToString(separator)

        val subtitles = filterSupportedLanguages(product.subtitles).joinToString(separator)
        // True only when the discount offer's percentage, after intOrZero, is not zero.
        val hasDiscount = offer?.percentage.intOrZero() != 0
        return Purchase.Tvod(
            id = product.id,
            title = quality,
            priceWithCurrency = product.price.formatWithCurrency(product.currencyCode),
            originalPriceWithCurrency = product.originalPrice.formatWithCurrency(product.currencyCode),
            soundQualityIcon = soundBackground,
            mediaQualityIcon = qualityBackground,
            isRent = isRent,
            hasHdr = isHdr,
            languages = audio,
            subtitles = subtitles,
            hasDiscount = hasDiscount,
            offer = offer?.let {
                // The discount fields are passed by position, so their order must match the
                // Offer.Tvod constructor.
                Offer.Tvod(
                    it.needCard,
                    it.endDate,
                    it.purchasesLeft,
                    it.percentage
                )
            },
            analytics = product.toEldarenProduct()
        )
    }

    /**
     * Product kinds that are neither content purchases nor subscriptions map to null, so callers
     * must handle a null result.
     */
    fun toUi(product: Product) = when (product) {
        is Product.ContentProduct.Purchase -> toPurchasedUi(product)
        is Product.SubscriptionProduct -> toSubscriptionUi(product)
        else -> null
    }

    private fun SubscriptionOffer.PaidOffer.createPriceInfo(priceWithCurrency: String): Offer.Svod {
        // Only free-trial duration offers and price offers carry an end date and a duration. Every
        // other paid offer yields null for both, and the duration then becomes 0 through
        // intOrZero.
        val (endDate, durationDays) = when (this) {
            is DurationOffer -> endDate to durationDays
            is PriceOffer -> endDate to durationDays
            else -> null to null
        }
        // Marks trials, primary and discount offers as separate flags, since one paid offer can
        // only be one of these subtypes.
        val isTrial = this is PeriodOffer
        val isPrimary = this is ZeroPeriodOffer
        val isDiscount = this is PriceOffer
        // A null card requirement is treated as no card needed.
        return Offer.Svod(
            needCard = needCard ?: false,
            endDate = endDate,
            isFree = isTrial,
            isVisa = isPrimary,
            isDiscount = isDiscount,
            durationDays = durationDays.intOrZero(),
            price = priceWithCurrency
        )
    }

}
