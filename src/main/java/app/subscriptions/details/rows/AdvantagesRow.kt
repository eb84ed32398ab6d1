/*
 * Binds a SubscriptionPriceList to a row of subscription advantages. The base delegate handles the
 * inner list, and this class fills the dot panel, the bottom title, the subscribe button and the
 * price description from the same item. When focus moves inside the row, it changes which dot is
 * selected. One horizontal item decoration is built on the first request and reused for every
 * later holder.
 */
package app.subscriptions.details.rows

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder as RowViewHolder
import app.subscription.purchase.SubscriptionAdvantagesItem as SubscriptionAdvantageItem
import app.subscription.purchase.SubscriptionPriceList
import app.ui.text.setTextOrGone
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionDotPanel
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

/**
 * The base delegate gets the row's view id, its layout and SubscriptionPriceList as the bound
 * type. ViewHolderSpec calls go to the single instance held in the companion, which every
 * AdvantagesRow shares.
 */
class AdvantagesRow(
    override val cellDelegatesManager: CellDelegatesManager<List<SubscriptionAdvantageItem>>
) : BaseAdapterDelegate<SubscriptionPriceList, SubscriptionAdvantageItem, RowViewHolder>(
        R.id.subscriptionDetailsAdvantagesRecyclerRow,
        R.layout.row_subscriptions_details_advantages,
        SubscriptionPriceList::class.java),
    ViewHolderSpec by emptyDelegate {

    companion object {
        private val emptyDelegate: ViewHolderSpec = ViewHolderSpec.create()
    }

    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun onFocusChanged(viewHolder: RowViewHolder, hasFocus: Boolean, position: Int) {
        viewHolder.apply {
            // Only gaining focus moves the dot. Losing focus leaves the last selected dot as it
            // is, so the panel still shows the position the user left.
            if (hasFocus) {
                containerView
                    .findViewById<SubscriptionDotPanel>(R.id.subscriptionDetailsAdvantagesRightPanel)
                    .selectDot(position)
            }
        }
    }

    override fun bindItem(item: SubscriptionPriceList, viewHolder: RowViewHolder, payloads: List<Any>) {
        super.bindItem(item, viewHolder, payloads)

        viewHolder.containerView
            .findViewById<SubscriptionDotPanel>(R.id.subscriptionDetailsAdvantagesRightPanel)
            .run {
                // There is one dot per advantage item. For example, three items give three dots,
                // which focus at positions 0 to 2 selects.
                setItemCount(item.items.size)
            }

        viewHolder.containerView.findViewById<TextView>(R.id.subscriptionDetailsAdvantagesBottomViewTitle).let {
            // The bottom title shows the item's buttonText, and the subscribe button below it gets
            // priceText.
            it.text = item.buttonText
        }

        viewHolder.containerView.findViewById<OkkoButton>(R.id.subscriptionDetailsAdvantagesSubscribeButton).let {
            it.text = item.priceText
        }

        viewHolder.containerView.findViewById<TextView>(R.id.subscriptionDetailsAdvantagesBottomViewDescription).let {
            it.setTextOrGone(item.priceDescription)
        }
    }

    override fun createItemDecoration(item: SubscriptionPriceList, viewHolder: RowViewHolder): RecyclerView.ItemDecoration? {
        // The decoration is built once per delegate from the first holder's resources, with dp102
        // before the first item, dp102 after the last and dp0 between items. Every later call
        // returns that same instance.
        if (itemDecoration == null) {
            with(viewHolder.itemView.resources) {
                itemDecoration = DirectedOffsetItemsDecorator(
                    isVertical = false,
                    lastItemOffset = getDimensionPixelSize(R.dimen.dp102),
                    firstItemOffset = getDimensionPixelSize(R.dimen.dp102),
                    itemsOffset = getDimensionPixelSize(R.dimen.dp0)
                )
            }
        }
        return itemDecoration
    }
}
