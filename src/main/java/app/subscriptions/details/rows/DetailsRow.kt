package app.subscriptions.details.rows

import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.scroll.holder.BaseRowDelegate
import app.subscription.purchase.PurchaseItem
import app.subscription.purchase.SingleItemRow
import tv.fenvinor.androidtv.R

/**
 * Single-item details row; it binds a SingleItemRow and relies only on the base delegate.
 */
class DetailsRow(
    override val cellDelegates: CellDelegatesManager<List<PurchaseItem>>
) : BaseRowDelegate<SingleItemRow>(
        R.id.subscriptionDetailsRecyclerRow,
        R.layout.row_subscriptions_details,
        SingleItemRow::class.java),
    ViewHolderSpec by emptyDelegate {

    companion object {
        private val emptyDelegate: ViewHolderSpec = ViewHolderSpec.create()
    }

    /**
     * No decoration, so items sit without extra offsets.
     */
    override fun createItemDecoration(item: SingleItemRow, viewHolder: RowViewHolder): RecyclerView.ItemDecoration? {
        return null
    }
}
