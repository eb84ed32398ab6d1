/*
 * Adapter delegate for a row of purchased subscription offers that has an inner recycler. It
 * accepts only SubscriptionSection items flagged isHelper, adds no item decoration, and creates
 * view holders through the companion factory. That same factory backs the ViewHolderSpec the class
 * delegates to.
 */
package app.tv.rail.purchased

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import app.subscription.purchase.SubscriptionSection
import tv.fenvinor.androidtv.R

class PurchasedSubscriptionRowDelegate(
    override val cellDelegatesManager: CellDelegatesManager<List<Any>>
) : BaseAdapterDelegate<SubscriptionSection<Any>, Any, BaseAdapterDelegate.BaseViewHolder>(
    railInnerRecyclerId = R.id.purchasedSubscriptionOfferRecycler,
    layoutId = R.layout.row_purchased_subscription_offer,
    rowClass = SubscriptionSection::class.java
), ViewHolderSpec by viewHolderSpec {

    /**
     * Reuses the companion factory, so holders created here match the ones described by
     * viewHolderSpec.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseAdapterDelegate.BaseViewHolder =
        viewHolderFactory(parent) as BaseAdapterDelegate.BaseViewHolder

    override fun createItemDecoration(
        item: SubscriptionSection<Any>,
        viewHolder: BaseAdapterDelegate.BaseViewHolder
    ): RecyclerView.ItemDecoration? = null

    /**
     * The list and position are ignored, so the item's isHelper flag alone decides.
     */
    override fun isSupported(item: SubscriptionSection<Any>, items: List<SubscriptionSection<Any>>, position: Int): Boolean =
        item.isHelper

    companion object {
        val viewHolderFactory: (parent: ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            BaseAdapterDelegate.create(
                layoutId = R.layout.row_purchased_subscription_offer,
                railInnerRecyclerId = R.id.purchasedSubscriptionOfferRecycler,
                parent = parent
            )
        }
        /**
         * Built once in the companion and used as the delegation target in the class header.
         */
        val viewHolderSpec: ViewHolderSpec =
            ViewHolderSpec.create(viewHolderFactory = viewHolderFactory)
    }
}
