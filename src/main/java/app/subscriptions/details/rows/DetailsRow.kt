/*
 * Row delegate for a SingleItemRow of PurchaseItem. It passes its row id, layout and bound type to
 * BaseAdapterDelegate, sends ViewHolderSpec calls to a companion instance shared by all DetailsRow
 * objects, and asks for no item decoration, so it inherits all its binding and focus handling.
 */
package app.subscriptions.details.rows

import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder as RowViewHolder
import app.subscription.purchase.PurchaseItem
import app.subscription.purchase.SingleItemRow
import tv.fenvinor.androidtv.R

class DetailsRow(
    override val cellDelegatesManager: CellDelegatesManager<List<PurchaseItem>>
) : BaseAdapterDelegate<SingleItemRow<PurchaseItem>, PurchaseItem, RowViewHolder>(
        R.id.subscriptionDetailsRecyclerRow,
        R.layout.row_subscriptions_details,
        SingleItemRow::class.java),
    ViewHolderSpec by emptyDelegate {

    companion object {
        private val emptyDelegate: ViewHolderSpec = ViewHolderSpec.create()
    }

    override fun createItemDecoration(item: SingleItemRow<PurchaseItem>, viewHolder: RowViewHolder): RecyclerView.ItemDecoration? {
        // Returning null supplies no decoration for this row.
        return null
    }
}
