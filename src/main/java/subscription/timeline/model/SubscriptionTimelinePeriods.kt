/*
 * Pairs a first purchase date string with the list of timeline periods.
 */
package subscription.timeline.model

import subscription.timeline.item.SubscriptionTimelineItem

data class SubscriptionTimelinePeriods(
    val firstPurchaseDate: String,
    val periods: List<SubscriptionTimelineItem>,
)
