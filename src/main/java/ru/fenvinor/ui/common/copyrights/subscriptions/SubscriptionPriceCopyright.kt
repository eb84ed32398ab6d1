/*
 * Builds subscription price and duration texts from a SubscriptionProduct, renewal terms or day
 * counts through the resource manager's plural and format lookups. The larger methods are built
 * from smaller ones. formatProductPrice joins a duration, formatPeriodWithFraction and
 * formatRegularRenewal. formatSpecialRenewal combines formatDuration, a period plural and
 * formatRegularRenewal, while formatRegularRenewal itself calls formatPeriodUnit. Yearly products
 * choose year plurals and every other product chooses month plurals.
 */
package ru.fenvinor.ui.common.copyrights.subscriptions

import app.mapper.formatNonBreakingWithCurrency
import app.mapper.formatWithCurrency
import app.core.resources.ResourceManager as Marker
import app.billing.product.Product.SubscriptionProduct
import app.billing.product.Product.SubscriptionProduct.BenefitSubscription.Year as YearlySubscription
import app.billing.product.Product.SubscriptionProduct.Short as ShortSubscription
import app.billing.product.Renewal as RenewalTerms
import app.view.extensions.intOrZero
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class SubscriptionPriceCopyright(
    private val resources: Marker,
) {

    /**
     * "6 месяцев - 205,64/мес, далее стоимость ежемесячного абонемента 299 рублей"
     */
    fun formatProductPrice(
        product: SubscriptionProduct,
    ): String {
        val durationPluralRes = when (product) {
            is YearlySubscription -> R.plurals.global_years_with_count
            else -> R.plurals.global_months_with_count
        }
        // The subscription duration is passed twice: once as the quantity that selects the plural
        // form and once as the number printed into it.
        val duration = resources.getQuantityString(durationPluralRes, product.getSubscriptionDuration(), product.getSubscriptionDuration())
        val subscription = formatRegularRenewal(product)
        return "$duration - ${formatPeriodWithFraction(product)}, $subscription"
    }

    /**
     * "14 дней"
     */
    fun formatDuration(
        durationDays: Int,
    ): String = when {
        // Integer division picks the unit. For example, 14 gives 14 days, 45 gives 1 month, 364
        // gives 12 months and 400 gives 1 year. Zero or negative counts fall into the days branch.
        durationDays < 30 -> R.plurals.global_day_with_count to durationDays
        durationDays in 30 until 365 -> R.plurals.global_months_with_count to durationDays / 30
        else -> R.plurals.global_years_with_count to durationDays / 365
    }.let { (pluralRes, duration) ->
        resources.getQuantityString(pluralRes, duration, duration)
    }

    /**
     * "Продлевается каждый месяц"
     */
    fun formatOfferEvery(product: SubscriptionProduct) = resources.getQuantityString(
        R.plurals.subscription_offer_every,
        product.getSubscriptionDuration(),
        formatPeriodUnit(product),
    )

    /**
     * "Бесплатно 14 дней"
     */
    fun formatFreeTrial(durationDays: Int): String = resources.getQuantityString(
        R.plurals.subscription_label_free_for_x_days,
        durationDays,
        durationDays,
    )

    /**
     * "месяц|месяца|месяцев" - с окончанием
     */
    fun formatPeriodUnit(product: SubscriptionProduct): String {
        // Short products get the bare months plural, while other non-yearly products get a months
        // form that includes the count joined by a non-breaking space.
        val productPluralRes = when (product) {
            is YearlySubscription -> R.plurals.global_years
            is ShortSubscription -> R.plurals.global_months
            else -> R.plurals.global_months_with_count_non_breaking_space
        }
        // The result is named months even when the year plural was chosen.
        val months = resources.getQuantityString(productPluralRes, product.getSubscriptionDuration(), product.getSubscriptionDuration())
        return months
    }

    /**
     * "199,94₽/мес."
     */
    fun formatPeriodWithFraction(product: SubscriptionProduct): String {
        val periodTemplate = when (product) {
            is YearlySubscription -> R.plurals.global_years_period_with_fraction
            else -> R.plurals.global_months_period_short_with_fraction
        }
        // The plural is selected by duration and also receives it as its argument, giving a
        // per-period suffix for the price.
        val periodText = resources.getQuantityString(periodTemplate, product.getSubscriptionDuration(), product.getSubscriptionDuration())
        // The price goes through intOrZero before currency formatting, and a non-breaking space
        // template joins it to the period text so the two stay on one line.
        return resources.getFormattedString(
            R.string.global_lines_concat_non_breaking_space_template,
            product.price.intOrZero().formatWithCurrency(product.currencyCode),
            periodText,
        )
    }

    /**
     * "далее стоимость ежемесячного абонемента 299 руб."
     */
    fun formatRegularRenewal(product: SubscriptionProduct): String {
        val offer = resources.getQuantityString(
            R.plurals.subscription_offer_every_next,
            product.getSubscriptionDuration(),
            product.getSubscriptionDuration(),
        )
        val period = formatPeriodUnit(product)
        val pricing = product.subscriptionOffer
        val renewal = pricing?.renewal
        // The after-offer renewal price is used only when the product has an offer with renewal
        // terms. Otherwise the product's originalPrice is shown as the regular charge.
        val price = if (pricing != null && renewal != null) {
            renewal.priceAfter
        } else {
            product.originalPrice
        }
        val formattedPrice = price.intOrZero().formatWithCurrency(product.currencyCode)
        // The format arguments go in the order offer, period unit, price, matching the renewal
        // template.
        return resources.getFormattedString(
            resId = R.string.subscription_offer_regular_renewal_every_next,
            offer, period, formattedPrice,
        )
    }

    /**
     * "3 дня по цене 15 руб. в день"
     */
    fun formatDiscountPrice(durationDays: Int, price: String): String = resources.getQuantityString(
        R.plurals.subscription_label_x_days_for_some_price,
        durationDays,
        durationDays,
        price,
    )

    /**
     * "14 дней за 14 руб., затем и ежемесячно 299 руб."
     */
    fun formatSpecialRenewal(
        product: SubscriptionProduct,
        renewal: RenewalTerms,
    ): String {
        // The duration is shown only when count times durationDays is positive. Only durationDays
        // is formatted, so count 2 with 7 days prints 7 days, and a zero count gives the
        // empty-line resource instead.
        val days = renewal
            .takeIf { it.count * it.durationDays > 0 }
            ?.let { formatDuration(renewal.durationDays) }
            ?: resources.getString(R.string.global_empty_line)
        // Unlike other prices here, renewal.price is formatted directly with the non-breaking
        // currency formatter, without intOrZero.
        val formattedPrice = renewal.price.formatNonBreakingWithCurrency(product.currencyCode)
        // Non-yearly products use the short months plural here, unlike formatPeriodUnit.
        val period = resources.getQuantityString(
            when (product) {
                is YearlySubscription -> R.plurals.global_years
                else -> R.plurals.subscription_period_months_short
            },
            product.getSubscriptionDuration(),
            product.getSubscriptionDuration(),
        )
        val regularRenewal = formatRegularRenewal(product)
        // Four arguments fill the template in the order days, price, period, regular renewal.
        return resources.getFormattedString(
            resId = R.string.subscription_offer_special_renewal_then_and_after,
            days, formattedPrice, period, regularRenewal,
        )
    }

    companion object
}
