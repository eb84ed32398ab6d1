/*
 * Turns a UserSubscription into a UiUserSubscription row, with a title, price description,
 * validity line and toggle button text, all taken from string resources. The price description has
 * two sources. With a product and a start date, trial, promo renewal and full price lines are
 * joined with a prefix and separator. Otherwise, or when that yields no lines, a single line comes
 * from the offer's price. formatPeriodPrice and formatDate are shared helpers for the dated and
 * priced parts.
 */
package ru.fenvinor.feature.settings.tv.presentation.subscriptions

import app.core.resources.ResourceManager as Marker
import app.mapper.formatNonBreakingWithCurrency
import app.mapper.formatWithCurrency
import app.billing.product.SubscriptionOffer.PaidOffer.PriceOffer
import x0.a.r.b.g.usersubscriptions.UserSubscription
import ui.subscription.UiUserSubscription
import app.view.extensions.intOrZero
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class UiUserSubscriptionConverter(
    private val resources: Marker,
    private val subscriptionPriceCopyright: SubscriptionPriceCopyright,
) {

    fun convert(userSubscription: UserSubscription): UiUserSubscription {
        val product = userSubscription.product
        // If this block returns null (no start date, or every line null), the elvis falls through
        // to the offer-based run block below, even though a product exists.
        val priceDescription = product?.let { subscriptionProduct ->
            val startTime = userSubscription.startDateMs
            val lines = if (startTime != null) {
                val trialDuration = userSubscription.durationMs
                // paidFrom is where full price begins: start plus durationMs, later moved past any
                // promo periods. The trial "until" text reads it before that shift.
                var paidFrom = startTime + trialDuration
                val trialPrice = userSubscription.lastBillingAmount
                val currency = userSubscription.currency
                // For example, durationMs 0 gives no trial line, 86_400_000 gives the
                // first-24-hours text, and three days gives the until text dated start plus three
                // days.
                val trialPeriod = when {
                    trialDuration <= 0L -> null
                    // up to one day in milliseconds
                    trialDuration <= 86_400_000L -> resources.getString(R.string.settings_subscriptions_first_24_hours)
                    else -> resources.getFormattedString(R.string.settings_subscriptions_until_connector, formatDate(paidFrom))
                }
                val trialLine = trialPeriod?.let { period ->
                    val price = trialPrice.toInt()
                    resources.getFormattedString(
                        R.string.global_lines_concat_template,
                        if (price <= 0) resources.getString(R.string.global_free_lower_case) else price.formatWithCurrency(currency),
                        period
                    ).capitalize(resources.getLocale())
                }
                // Here trialPeriod is also null, so the list is [null]. It filters to empty, and
                // the description falls back to the offer path.
                if (userSubscription.durationMs <= 0L) {
                    listOf(trialLine)
                } else {
                    // A promo line needs a renewal with positive count and durationDays. For
                    // example, count 3 with durationDays 30 gives "3 months" and moves paidFrom by
                    // 7_776_000_000 ms.
                    val promo = userSubscription.offer?.renewal
                    val promoLine = if (promo != null && promo.count > 0 && promo.durationDays > 0) {
                        val promoPrice = promo.price
                        val promoCurrency = userSubscription.currency
                        val promoMonths = if (promo.count > 0 && promo.durationDays > 0) {
                            // Integer division: count 1 with durationDays 14 gives 0 months, which
                            // is still passed to the plural.
                            val months = promo.count * promo.durationDays / 30
                            resources.getQuantityString(R.plurals.global_months_with_count, months, months)
                        } else {
                            resources.getString(R.string.global_empty_line)
                        }
                        // The per-period label uses durationDays / 30, so 30 days gives 1 month
                        // and 365 gives 12, which formatPeriodPrice shows as one year.
                        val promoPeriodPrice = formatPeriodPrice(promoPrice.formatNonBreakingWithCurrency(promoCurrency), promo.durationDays / 30)
                        val line = resources.getFormattedString(R.string.settings_subscriptions_then, promoMonths, promoPeriodPrice)
                            .capitalize(resources.getLocale())
                        // the full price starts after all promo periods (days in milliseconds)
                        paidFrom += promo.durationDays * promo.count * 86_400_000L
                        line
                    } else {
                        null
                    }
                    // The full price is the renewal's priceAfter when present, otherwise the
                    // product's originalPrice through intOrZero. Its period comes from the
                    // product, not the promo.
                    val fullPrice = userSubscription.offer?.renewal?.priceAfter ?: subscriptionProduct.originalPrice.intOrZero()
                    val offerCurrency = userSubscription.currency
                    val monthCount = subscriptionProduct.subscription.periodCountMonth
                    listOf(
                        trialLine,
                        promoLine,
                        resources.getFormattedString(
                            R.string.settings_subscriptions_after_date,
                            formatDate(paidFrom),
                            formatPeriodPrice(fullPrice.formatNonBreakingWithCurrency(offerCurrency), monthCount)
                        ).capitalize(resources.getLocale())
                    )
                }
            } else {
                emptyList()
            }
            // Null lines are dropped, and an empty result becomes null so the elvis picks the
            // offer fallback.
            lines.filterNotNull()
                .takeIf { it.isNotEmpty() }
                ?.joinToString(
                    separator = resources.getString(R.string.settings_subscriptions_price_description_separator),
                    prefix = resources.getString(R.string.settings_subscriptions_price_description_prefix)
                )
        } ?: run {
            val offer = userSubscription.offer
            if (offer != null) {
                // A positive price on a season or non-renewable subscription gives the empty-line
                // string. A positive renewable price gives "price / duration" from
                // autoProlongDays. Anything else shows the free text.
                val price = (offer as? PriceOffer)?.price.intOrZero()
                if (price > 0 && (userSubscription.isSeasonSubscription || !userSubscription.isRenewable)) {
                    resources.getString(R.string.global_empty_line)
                } else if (price > 0) {
                    val copyright = subscriptionPriceCopyright.formatDuration(userSubscription.autoProlongDays.intOrZero())
                    resources.getFormattedString(
                        R.string.global_fraction_template,
                        price.formatWithCurrency(userSubscription.currency),
                        copyright
                    )
                } else {
                    resources.getString(R.string.global_free)
                }
            } else {
                // With neither product lines nor an offer, the description is the empty-line
                // string, never null.
                resources.getString(R.string.global_empty_line)
            }
        }
        val id = userSubscription.id
        // Bundles get their name inside the prefixed template, and other subscriptions use the
        // name as is.
        val title = if (userSubscription.isBundle) {
            resources.getFormattedString(R.string.settings_subscriptions_with_prefix_template, userSubscription.name)
        } else {
            userSubscription.name
        }
        // validity is null when there is no end date. Otherwise it reads as "valid until" when
        // auto-renew is off, or "next prolongation" when it is on.
        val validity = userSubscription.endDateMs?.let { endTime ->
            if (!userSubscription.autoRenewEnabled) {
                resources.getFormattedString(R.string.settings_subscriptions_valid_until, formatDate(endTime))
            } else {
                resources.getFormattedString(R.string.settings_subscriptions_nex_prolong, formatDate(endTime))
            }
        }
        // The label names the action that toggling performs: disable while auto-renew is on,
        // enable while it is off.
        val buttonText = if (userSubscription.autoRenewEnabled) {
            resources.getString(R.string.settings_subscriptions_disable)
        } else {
            resources.getString(R.string.settings_subscriptions_enable)
        }
        return UiUserSubscription(
            id,
            title,
            priceDescription,
            validity,
            userSubscription.renewable,
            buttonText,
            userSubscription.autoRenewEnabled,
            userSubscription.upgradeable,
            userSubscription.isExternal,
            userSubscription.isSport
        )
    }

    /**
     * Exactly 12 months prints as one year. Any other count, including 0, uses the short months
     * plural with that count, e.g. 3 gives the three-month form.
     */
    fun formatPeriodPrice(price: String, periodCountMonth: Int) = resources.getFormattedString(
        R.string.global_lines_concat_non_breaking_space_template,
        price,
        when (periodCountMonth) {
            12 -> resources.getQuantityString(R.plurals.global_years, 1, 1)
            else -> resources.getQuantityString(
                R.plurals.subscription_period_months_short,
                periodCountMonth,
                periodCountMonth
            )
        }
    )

    /**
     * The date uses the default locale and the default time zone of Joda's DateTime, with the
     * pattern giving the day without a leading zero, the full month name and a four-digit year.
     */
    fun formatDate(millis: Long): String =
        DateTime(millis).toString(DateTimeFormat.forPattern("d MMMM yyyy").withLocale(Locale.getDefault()))
}
