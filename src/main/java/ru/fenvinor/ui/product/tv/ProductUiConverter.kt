package ru.fenvinor.ui.product.tv

import app.core.resources.ResourceManager as Marker
import app.content.card2.VideoQuality
import app.billing.product.Product
import app.billing.product.SubscriptionOffer
import app.billing.product.SubscriptionOffer.ContentOffer.DiscountOffer
import app.billing.product.SubscriptionOffer.ContentOffer.FreeOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PeriodOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PeriodOffer.DurationOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PeriodOffer.FullOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PriceOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PriceOffer.PercentageOffer
import app.billing.product.SubscriptionOffer.PaidOffer.PriceOffer.PriceForDaysOffer
import app.billing.product.SubscriptionOffer.PaidOffer.ZeroPeriodOffer
import app.mapper.formatWithCurrency
import app.mapper.toEldarenProduct
import app.recycler.rail.binding.BaseDelegateAdapter
import domain.catalog.Period
import app.sport.product.Offer
import app.sport.product.ProductMonthsProvider
import app.sport.product.Purchase
import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R
import app.view.extensions.intOrZero

@InjectConstructor
class ProductUiConverter(
    private val resources: Marker,
    private val subscriptionCopyright: SubscriptionPriceCopyright,
) : BaseDelegateAdapter() {

    private fun getPeriodText(
        product: Product.SubscriptionProduct
    ): String {
        val benefit = (product as? Product.SubscriptionProduct.BenefitSubscription)?.benefit
        val specialRenewal = product.subscriptionPricing?.renewal
        // Branch order matters: a special renewal wins over every pricing type, and the catch-all
        // pricing != null branch must stay below the ZeroPeriodOffer, PriceForDaysOffer and
        // PercentageOffer checks or it would swallow them.
        return when {
            specialRenewal != null -> subscriptionCopyright.formatSpecialRenewal(product, specialRenewal)
            product.subscriptionPricing is SubscriptionOffer.PaidOffer.ZeroPeriodOffer ->
                resources.getString(R.string.payment_period_renews_every_month)
            product.subscriptionPricing is PriceForDaysOffer -> subscriptionCopyright.formatRegularRenewal(product)
            product.subscriptionPricing is PercentageOffer -> subscriptionCopyright.formatProductPrice(product)
            product.subscriptionPricing != null -> subscriptionCopyright.formatRegularRenewal(product)
            // Reached only when there is no pricing at all, so a short subscription without an
            // offer still gets the monthly renewal text.
            product is Product.SubscriptionProduct.ShortSubscription -> resources.getString(R.string.payment_period_renews_every_month)
            benefit != null -> resources.getString(R.string.payment_period_benefit_description)
            else -> resources.getString(R.string.global_empty_line)
        }
    }

    private fun getPeriod(
        product: Product.SubscriptionProduct
    ): Period {
        // Built lazily so the months provider is created only when a branch reads it; a sport
        // product with a known duration never touches it.
        val offerMonthsProvider = lazy(ProductMonthsProvider(product, this))
        // isSport is nullable; only an explicit true takes the sport path, and null falls back to
        // the months provider.
        return if (product.isSport == true) {
            // Sport offers show their duration in days, or in whole 30-day months
            val durationDays = product.subscriptionPricing?.durationDays
            if (durationDays == null) {
                offerMonthsProvider.value
            } else if (durationDays < 30) {
                Period(
                    max = durationDays.toString(),
                    title = resources.getQuantityString(R.plurals.global_day, durationDays)
                )
            } else {
                // Integer division drops the remainder, e.g. 45 days gives 1 month and 90 days
                // gives 3 months.
                val months = durationDays / 30
                Period(
                    max = months.toString(),
                    title = resources.getQuantityString(R.plurals.global_months, months)
                )
            }
        } else {
            offerMonthsProvider.value
        }
    }

    fun getTitle(product: Product.SubscriptionProduct): String {
        val price = formatWithCurrency(product.price, product.currency)
        val subscriptionPricing = product.subscriptionPricing
        val benefit = (product as? Product.SubscriptionProduct.BenefitSubscription)?.benefit

        return when (subscriptionPricing) {
            is FullOffer -> resources.getString(R.string.global_free)
            is DurationOffer ->
                subscriptionCopyright.formatFreeTrial(subscriptionPricing.durationDays)
            is PercentageOffer ->
                resources.getFormattedString(R.string.payment_offer_discount, subscriptionPricing.percentage)
            is PriceForDaysOffer ->
                subscriptionCopyright.formatDiscountPrice(subscriptionPricing.durationDays, price)
            else -> benefit
                ?.let { resources.getFormattedString(R.string.payment_period_benefit, it.percentage) }
                ?: resources.getString(R.string.global_empty_line)
        }
    }

    private fun getOfferColor(
        offer: SubscriptionOffer?,
    ): Int = if (offer is DiscountOffer || offer is FreeOffer || offer is PriceOffer || offer is PeriodOffer) {
        R.color.yellow_light
    } else {
        R.color.white
    }

    fun toSubscriptionUi(product: Product.SubscriptionProduct): Purchase.SubscriptionPurchase = when (product) {
        is Product.SubscriptionProduct.ShortSubscription -> {
            val price = formatWithCurrency(product.price, product.currency)
            val discountPrice = formatWithCurrency(product.originalPrice, product.currency)
            val offer = product.offer
            val title = getTitle(product)
            val periodText = getPeriodText(product)
            // Period and price-for-days offers join title and renewal text, e.g. "title, renewal"
            // with the comma separator.
            val description = when (offer) {
                is ZeroPeriodOffer ->
                    resources.getFormattedString(R.string.payment_period_price_per_month, price)
                is PeriodOffer,
                is PriceForDaysOffer -> listOf(
                    title,
                    periodText
                ).joinToString(separator = resources.getString(R.string.global_comma_separator))
                // With no offer, the description matches the ZeroPeriodOffer case: the plain price
                // per month.
                null -> resources.getFormattedString(R.string.payment_period_price_per_month, price)
                else -> periodText
            }
            Purchase.SubscriptionPurchase.ShortSubscription(
                id = product.id,
                title = title,
                color = getOfferColor(offer),
                leftText = periodText,
                rightText = price,
                description = description,
                discountPrice = discountPrice.takeIf { product.hasMatchingOffer() },
                subscriptionId = product.subscription.id,
                period = getPeriod(product),
                purchase = if (offer is PeriodOffer) {
                    resources.getString(R.string.payment_period_try_for_free)
                } else {
                    resources.getString(R.string.global_purchase_subscription)
                },
                info = offer?.createPriceInfo(price),
                eldarenProduct = product.toEldarenProduct()
            )
        }

        is Product.SubscriptionProduct.BenefitSubscription -> {
            val price = formatWithCurrency(product.price, product.currency)
            val discountPrice = formatWithCurrency(product.originalPrice, product.currency)
            val offer = product.subscriptionPricing
            val title = getTitle(product)
            val periodText = getPeriodText(product)
            val description = when (offer) {
                is PeriodOffer, is PriceForDaysOffer -> listOf(
                    title, periodText
                ).joinToString(separator = resources.getString(R.string.global_comma_separator))
                // With no pricing the description falls back to the period with fraction copy
                // instead of the renewal text.
                null -> subscriptionCopyright.formatPeriodWithFraction(product)
                else -> periodText
            }
            // The per-month price is shown for products without pricing or with a matching offer;
            // a non-matching offer hides it.
            val pricePerMonth = if (offer == null || product.hasMatchingOffer()) {
                resources.getFormattedString(
                    R.string.payment_period_price_per_month_short,
                    formatWithCurrency(product.pricePerMonth, product.currency)
                )
            } else {
                null
            }
            Purchase.SubscriptionPurchase.LongSubscription(
                id = product.id,
                title = title,
                color = getOfferColor(offer),
                leftText = periodText,
                rightText = price,
                description = description,
                discountPrice = discountPrice.takeIf { product.hasMatchingOffer() },
                subscriptionId = product.subscription.id,
                period = getPeriod(product),
                month = pricePerMonth,
                purchase = resources.getString(R.string.global_purchase_subscription),
                info = offer?.createPriceInfo(price),
                eldarenProduct = product.toEldarenProduct()
            )
        }
    }

    fun toPurchasedUi(product: Product.ContentProduct.PurchaseContent): Purchase.Tvod {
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
                VideoQuality.Q_ULTRA_HD_4K -> R.drawable.sticker_quality_uhd_4k
                else -> null
            }
            quality = product.quality?.label ?: ""
        }
        val soundBackground = when {
            // SD never gets a sound sticker, even when it has Dolby tracks; otherwise the checks
            // run from richest to plainest format, so Atmos wins over 5.1 and plain Dolby.
            product.quality == VideoQuality.Q_SD -> null
            product.hasDolbyAtmos -> R.drawable.sticker_quality_dolby_atmos
            product.hasSound51 -> R.drawable.sticker_quality_dolby_5_1
            product.hasDolby -> R.drawable.sticker_quality_dolby
            else -> null
        }
        val isHdr = product.quality == VideoQuality.Q_HDR

        val audio = filterSupportedLanguages(product.languages).joinToString(separator)

        val subtitles = filterSupportedLanguages(product.subtitles).joinToString(separator)
        // A null offer or a null percentage counts as 0, so either one means no discount.
        val hasDiscount = offer?.percentage.intOrZero() != 0
        return Purchase.Tvod(
            id = product.id,
            title = quality,
            leftText = formatWithCurrency(product.price, product.currency),
            rightText = formatWithCurrency(product.originalPrice, product.currency),
            qualityBackground = soundBackground,
            hdBackground = qualityBackground,
            isRent = isRent,
            isHdr = isHdr,
            audio = audio,
            subtitles = subtitles,
            hasDiscount = hasDiscount,
            info = offer?.let {
                Offer.Tvod(
                    it.isNeedCard,
                    it.endDate,
                    it.purchasesLeft,
                    it.percentage
                )
            },
            eldarenProduct = product.toEldarenProduct()
        )
    }

    /**
     * Products that are neither purchasable content nor subscriptions map to null.
     */
    fun toUi(product: Product) = when (product) {
        is Product.ContentProduct.PurchaseContent -> toPurchasedUi(product)
        is Product.SubscriptionProduct -> toSubscriptionUi(product)
        else -> null
    }

    private fun SubscriptionOffer.PaidOffer.createPriceInfo(priceWithCurrency: String): Offer.Svod {
        // Only duration and price offers carry an end date and a duration; other paid offers give
        // null for both, and the duration then becomes 0.
        val (endDate, durationDays) = when (this) {
            is DurationOffer -> endDate to durationDays
            is PriceOffer -> endDate to durationDays
            else -> null to null
        }
        val isTrial = this is PeriodOffer
        val isPrimary = this is ZeroPeriodOffer
        val isDiscount = this is PriceOffer
        return Offer.Svod(
            withCard = isNeedCard ?: false,
            endDate = endDate,
            isTrial = isTrial,
            isPrimary = isPrimary,
            isDiscount = isDiscount,
            durationDays = durationDays.intOrZero(),
            priceWithCurrency = priceWithCurrency
        )
    }

}
