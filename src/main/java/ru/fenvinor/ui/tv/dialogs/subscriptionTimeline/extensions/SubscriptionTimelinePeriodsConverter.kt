/*
 * Turns subscription renewal info into three timeline rows (today's payment, the renewal period
 * and the period after it), plus a header line naming the next payment date. buildRenewalInfo
 * first settles today's price text and free flag, then formats dates through formatRenewalDate.
 * That function relies on formatDate on the resource manager to apply the locale. createPeriodItem
 * fills SubscriptionTimelineItem, with defaults for colour, original price and renewal count.
 */
package ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions

import androidx.annotation.ColorRes
import app.contentcard.flow.SubscriptionRenewalInfo
import app.mapper.formatWithCurrency
import app.core.resources.ResourceManager as Marker
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ru.fenvinor.core.providers.resources.ResourceDataManager
import subscription.timeline.item.SubscriptionTimelineItem
import subscription.timeline.model.SubscriptionTimelinePeriods
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class SubscriptionTimelinePeriodsConverter(
    private val resources: Marker,
) {

    fun buildRenewalInfo(subscriptionRenewalInfo: SubscriptionRenewalInfo): SubscriptionTimelinePeriods {
        // Branch order matters: a free period wins over a first-days special price, which wins
        // over the plain price. Both offer branches mark today as free, while the plain branch is
        // free only when the price is 0. For example, offerDurationDays 7 puts the plural day
        // string for 7 into the free period text.
        val (isFree, price) =
            when {
                subscriptionRenewalInfo.isFreePeriod -> true to (resources as ResourceDataManager).getFormattedString(
                    R.string.global_free_period,
                    (resources as ResourceDataManager).getQuantityString(
                        R.plurals.global_day_with_count,
                        subscriptionRenewalInfo.offerDurationDays,
                        subscriptionRenewalInfo.offerDurationDays,
                    ),
                )
                subscriptionRenewalInfo.isFirstDaysSpecialPrice -> true to (resources as ResourceDataManager).getFormattedString(
                    R.string.payment_offer_first_days_special_price_for_days,
                    (resources as ResourceDataManager).getQuantityString(
                        R.plurals.global_day_with_count,
                        subscriptionRenewalInfo.offerDurationDays,
                        subscriptionRenewalInfo.offerDurationDays,
                    ),
                    subscriptionRenewalInfo.price.formatWithCurrency(subscriptionRenewalInfo.currencyCode),
                )
                else -> (subscriptionRenewalInfo.price == 0) to subscriptionRenewalInfo.price.formatWithCurrency(subscriptionRenewalInfo.currencyCode)
            }

        // The renewal row gets an original price only when renewalPrice differs from usablePrice,
        // and that text is usablePrice formatted. The free flags of the last two rows come from a
        // zero renewalPrice or priceAfter.
        return SubscriptionTimelinePeriods(
            firstPurchaseDate = run {
                val renewalDate = subscriptionRenewalInfo.formatRenewalDate(subscriptionRenewalInfo.renewalDateMs, firstPeriod = false)
                // The header uses the first-pay wording during a free period and the next-pay
                // wording otherwise, both with the full month name date.
                if (subscriptionRenewalInfo.isFreePeriod) {
                    (resources as ResourceDataManager).getFormattedString(
                        R.string.subscription_purchased_first_pay,
                        renewalDate,
                    )
                } else {
                    (resources as ResourceDataManager).getFormattedString(
                        R.string.subscription_purchased_next_pay,
                        renewalDate,
                    )
                }
            },
            periods = listOf(
                createPeriodItem(
                    period = (resources as ResourceDataManager).getString(R.string.global_today),
                    price = price,
                    priceColor = when (subscriptionRenewalInfo.withOffer) {
                        // Today's price is shown yellow when an offer applies and white otherwise.
                        true -> R.color.yellow_light
                        false -> R.color.white
                    },
                    isFree = isFree,
                ),
                createPeriodItem(
                    period = run {
                        // Counts 0 and 1 show only the renewal date. Higher counts use the short
                        // month form plus the count, so renewalCount 3 puts the date and 3 into
                        // the more-months text.
                        when (subscriptionRenewalInfo.renewalCount) {
                            0, 1 -> subscriptionRenewalInfo.formatRenewalDate(subscriptionRenewalInfo.renewalDateMs, firstPeriod = false)
                            else -> (resources as ResourceDataManager).getFormattedString(
                                R.string.subscription_purchased_date_and_more_months,
                                subscriptionRenewalInfo.formatRenewalDate(subscriptionRenewalInfo.renewalDateMs, firstPeriod = true),
                                subscriptionRenewalInfo.renewalCount,
                            )
                        }
                    },
                    price = subscriptionRenewalInfo.renewalPrice.formatWithCurrency(subscriptionRenewalInfo.currencyCode),
                    originalPrice = subscriptionRenewalInfo.renewalPrice.takeIf { it != subscriptionRenewalInfo.usablePrice }
                        ?.let { subscriptionRenewalInfo.usablePrice.formatWithCurrency(subscriptionRenewalInfo.currencyCode) },
                    specialCountRenewal = subscriptionRenewalInfo.renewalCount,
                    isFree = subscriptionRenewalInfo.renewalPrice == 0,
                ),
                createPeriodItem(
                    period = subscriptionRenewalInfo.formatRenewalDate(subscriptionRenewalInfo.renewalUntilDateMs, firstPeriod = false),
                    price = subscriptionRenewalInfo.priceAfter.formatWithCurrency(subscriptionRenewalInfo.currencyCode),
                    isFree = subscriptionRenewalInfo.priceAfter == 0,
                ),
            ),
        )
    }

    /**
     * Year subscriptions append the year. The first-period form shortens the month (d MMM) for the
     * combined text; otherwise the month is spelled out (d MMMM). As a member extension, it can
     * reach resources.
     */
    fun SubscriptionRenewalInfo.formatRenewalDate(millis: Long, firstPeriod: Boolean): String {
        return when (firstPeriod) {
            true -> resources.formatDate(
                millis = millis,
                pattern = "d MMM" + (" yyyy".takeIf { isYearSubscription } ?: ""),
            )
            false -> resources.formatDate(
                millis = millis,
                pattern = "d MMMM" + (" yyyy".takeIf { isYearSubscription } ?: ""),
            )
        }
    }

    /**
     * A row that does not set them gets a white price, no original price and a renewal count of 0.
     */
    private fun createPeriodItem(
        period: String,
        price: String,
        @ColorRes priceColor: Int = R.color.white,
        originalPrice: String? = null,
        specialCountRenewal: Int = 0,
        isFree: Boolean
    ) = SubscriptionTimelineItem(
        period,
        price,
        priceColor,
        originalPrice,
        specialCountRenewal,
        isFree,
    )

    /**
     * Форматирует приходящее время в миллисекундах
     * по шаблону [pattern] с учётом локали
     */
    fun Marker.formatDate(millis: Long, pattern: String): String {
        // Month names follow the locale returned by the resource manager, and DateTime(millis)
        // uses the default time zone.
        val locale = (this as ResourceDataManager).getLocale()
        return DateTime(millis)
            .toString(DateTimeFormat.forPattern(pattern).withLocale(locale))
    }
}
