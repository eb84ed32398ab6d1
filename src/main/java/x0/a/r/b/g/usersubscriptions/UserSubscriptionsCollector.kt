/*
 * Converts each list of subscription entities from upstream into a list of UserSubscription, one
 * per entity and in the same order, then emits it downstream. UserSubscriptionsFlow creates this
 * collector and passes itself in, which gives access to the use case's preferences repository for
 * the time value.
 */
package x0.a.r.b.g.usersubscriptions

import app.domain.download.UserSubscriptionEntity
import app.view.extensions.doubleOrZero
import app.view.extensions.intOrZero
import app.view.extensions.longOrZero
import app.view.extensions.millisToDays
import kotlinx.coroutines.flow.FlowCollector

class UserSubscriptionsCollector(
    private val collector: FlowCollector<List<UserSubscription>>,
    private val flow: UserSubscriptionsFlow
) : FlowCollector<List<UserSubscriptionEntity>> {
    override suspend fun emit(value: List<UserSubscriptionEntity>) {
        val result = value.map {
            val currentTime = flow.subscriptionsUseCase.preferencesRepository.getLongValue()
            val isSeasonSubscription = it.isActiveAt(currentTime)
            // A positive offer day count wins. Otherwise a non-season entry with a product gets 30
            // days per month, so periodCountMonth 3 gives 90 days. In any other case the
            // non-positive count stays.
            val subscriptionDurationDays = it.offer?.durationDays.intOrZero().let { days ->
                if (days > 0) {
                    days
                } else if (!isSeasonSubscription && it.product != null) {
                    30 * it.product.subscription.periodCountMonth
                } else {
                    days
                }
            }
            // The 24L makes the product a Long, so 30 days become 2,592,000,000 ms without Int
            // overflow.
            val durationMs = subscriptionDurationDays * 24L * 3_600_000L
            val startDateMs = it.boughtWithOfferDateMs ?: it.startDateMs
            val endDateMs = it.endDateMs
            val renewable = it.isRenewable && it.isPurchaseExpired.not()
            // Set only for renewable entries that have no season end date and a positive duration,
            // converted with millisToDays; null otherwise.
            val autoProlongDays =
                if (it.seasonEndDate == null && it.isRenewable) {
                    if (it.duration.longOrZero() > 0L)
                        it.duration?.let(::millisToDays).intOrZero()
                    else null
                } else null
            val isExternal = it.storeType.isNullOrEmpty().not()
            UserSubscription(
                id = it.id,
                name = it.name,
                isBundle = it.isBundle,
                startDateMs = startDateMs,
                durationMs = durationMs,
                isSeasonSubscription = isSeasonSubscription,
                autoRenewEnabled = it.autoRenewEnabled,
                renewable = renewable,
                isRenewable = it.isRenewable,
                autoProlongDays = autoProlongDays,
                upgradeable = it.upgradeable,
                endDateMs = endDateMs,
                isExternal = isExternal,
                isSport = it.isSport,
                lastBillingAmount = it.lastBillingAmount.doubleOrZero(),
                product = it.product,
                offer = it.offer
            )
        }
        collector.emit(result)
    }
}
