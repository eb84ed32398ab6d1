/*
 * Holds one subscription timeline period as display strings, a colour int, a count and a free
 * flag.
 */
package subscription.timeline.item

import androidx.annotation.ColorInt

data class SubscriptionTimelineItem(
    val period: String,
    val price: String,
    @ColorInt
    val priceColor: Int,
    val originalPrice: String?,
    val specialCountRenewal: Int,
    val isFree: Boolean,
)
