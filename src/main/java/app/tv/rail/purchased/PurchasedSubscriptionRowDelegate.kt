package app.tv.rail.purchased

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.tv.adapters.synthetic.SyntheticRailRowDelegate
import app.subscription.purchase.SubscriptionSection
import tv.fenvinor.androidtv.R

/**
 * Both the constructor and viewHolderSpec name the same layout and rail id. Change them together,
 * or the prefetched holders won't match this row.
 */
class PurchasedSubscriptionRowDelegate(
    override val cellDelegatesManager: CellDelegatesManager<List<Any>>
) : SyntheticRailRowDelegate<SubscriptionSection>(
    railId = R.id.purchasedSubscriptionOfferRecycler,
    layoutId = R.layout.row_purchased_subscription_offer,
    itemClass = SubscriptionSection::class.java
), ViewHolderSpec by viewHolderSpec {

    /**
     * The cast holds because viewHolderFactory builds its holder through
     * SyntheticRailRowDelegate.createViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SyntheticRailRowDelegate.ViewHolder =
        viewHolderFactory(parent) as SyntheticRailRowDelegate.ViewHolder

    override fun createItemDecoration(
        item: SubscriptionSection,
        viewHolder: SyntheticRailRowDelegate.ViewHolder
    ): RecyclerView.ItemDecoration? = null

    /**
     * Only sections whose helper flag is true are drawn by this row.
     */
    override fun isForItem(item: SubscriptionSection, items: List<Any>, position: Int): Boolean =
        item.helper

    /**
     * These live in the companion because the `by viewHolderSpec` delegation runs before any
     * instance member exists.
     */
    companion object {
        val viewHolderFactory: (parent: ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            SyntheticRailRowDelegate.createViewHolder(
                layoutId = R.layout.row_purchased_subscription_offer,
                railId = R.id.purchasedSubscriptionOfferRecycler,
                parent = parent
            )
        }
        val viewHolderSpec: ViewHolderSpec =
            ViewHolderSpec(viewHolderFactory = viewHolderFactory)
    }
}
