/*
 * A constraint layout that inflates the subscription timeline block into itself and fills three
 * fixed rows of labels and one timeline image each time periods is assigned. The first three list
 * entries drive the rows in order. The first entry also sets the first price color. The second
 * entry also sets the original price and chooses the image. Entries after the third are ignored,
 * and a missing entry leaves its row's texts null.
 */
package ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.text.setTextOrGone
import app.view.extensions.intOrZero
import subscription.timeline.item.SubscriptionTimelineItem
import tv.fenvinor.androidtv.R

class SubscriptionTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflation has to happen before periods is set, because the setter looks up the inflated
        // children by id.
        inflate(context, R.layout.view_subscription_timeline_block, this)
    }
    var periods: List<SubscriptionTimelineItem>? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the views showing whatever the previous list
            // wrote.
            value?.let {
                val required = it.getOrNull(0)
                findViewById<TextView>(R.id.subscriptionTimelineFirstPeriod).text = required?.period
                findViewById<TextView>(R.id.subscriptionTimelineFirstPeriodPrice).text = required?.price
                // priceColor is used as a color resource id. When there is no first entry or its
                // priceColor is null, the price falls back to white.
                findViewById<TextView>(R.id.subscriptionTimelineFirstPeriodPrice).setTextColor(context.getColor(required?.priceColor ?: R.color.white))

                val withDiscount = it.getOrNull(1)
                findViewById<TextView>(R.id.subscriptionTimelineSecondPeriod).text = withDiscount?.period
                findViewById<TextView>(R.id.subscriptionTimelineSecondPeriodPrice).text = withDiscount?.price
                findViewById<TextView>(R.id.subscriptionTimelineSecondPeriodDiscount).setTextOrGone(withDiscount?.originalPrice)

                findViewById<ImageView>(R.id.subscriptionTimeline).setImageResource(
                    when (withDiscount?.specialCountRenewal.intOrZero()) {
                        0, 1 -> R.drawable.image_subscription_timeline_1_point
                        2 -> R.drawable.image_subscription_timeline_2_point
                        else -> R.drawable.image_subscription_timeline_3_point
                    }
                )
                val regular = it.getOrNull(2)
                findViewById<TextView>(R.id.subscriptionTimelineThirdPeriod).text = regular?.period
                findViewById<TextView>(R.id.subscriptionTimelineThirdPeriodPrice).text = regular?.price
            }
        }
}
