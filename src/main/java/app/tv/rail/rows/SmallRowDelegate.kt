/*
 * Binds rail rows whose type is CardSize.SMALL into the item_row_small layout, with more header
 * rules than the big row. bindItem runs the base binding and then sets the skeleton image, the
 * header text and a spacer. Last, it hands the nested recycler to an optional endless scrolling
 * callback. The spacer reads the header's already-updated visibility, so the header step must come
 * before it. createItemDecoration builds one DirectedOffsetItemsDecorator from three dimension
 * resources on first use and reuses it after that.
 */
package app.tv.rail.rows

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.RailViewHolder
import app.recycler.rail.row.CardSize
import app.recycler.rail.row.ItemsProvider
import app.recycler.rail.row.RailRowData
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder as RowViewHolder
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder
import app.rail.items.CatalogueItemBase
import tv.fenvinor.androidtv.R

/**
 * When goneEmptyTitle is left false, a null or empty title still leaves the header visible but
 * blank. When endlessScrollingSetter is null, nothing is attached to the nested recycler.
 */
class SmallRowDelegate<TCellItemBase : CatalogueItemBase>(
    override val cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>>,
    private var endlessScrollingSetter: ((RecyclerView) -> Unit)? = null,
    private val goneEmptyTitle: Boolean = false
) : BaseAdapterDelegate<RailRowData<TCellItemBase>, TCellItemBase, RowViewHolder>(
    R.id.itemRowSmallRecycler,
    R.layout.item_row_small,
    RailRowData::class.java
), ViewHolderSpec by defaultDelegate {

    /**
     * Cached on first use and shared by all rows this instance binds, so the first holder's
     * resources fix the offsets.
     */
    private var itemDecoration: ItemDecoration? = null

    override fun onFocusChanged(viewHolder: BaseViewHolder, isSelected: Boolean, position: Int) {
        val header = (viewHolder as RowViewHolder).containerView.findViewById<TextView>(R.id.itemRowSmallHeader)
        header.isSelected = isSelected
    }

    /**
     * Only SMALL passes, because smallTypes holds that single value.
     */
    override fun isSupported(item: RailRowData<TCellItemBase>, items: List<RailRowData<TCellItemBase>>, position: Int): Boolean =
            (item as RailRowData<*>).type in smallTypes

    public override fun onCreateViewHolder(parent: ViewGroup): RowViewHolder =
            defaultDelegate.creator(parent) as RowViewHolder


    override fun bindItem(item: RailRowData<TCellItemBase>, viewHolder: RowViewHolder, payloads: List<Any>) {
        super.bindItem(item, viewHolder, payloads)

        viewHolder.containerView.findViewById<ImageView>(R.id.itemRowSmallSkeletonHeader)
            .visibility = if (item.isSkeleton) View.VISIBLE else View.GONE

        // Unlike the big row, skeleton rows never get their title assigned. Outside the skeleton
        // state, with goneEmptyTitle true and the title "", the header goes GONE; with the title
        // "News" it stays VISIBLE.
        if (item.isSkeleton) viewHolder.containerView.findViewById<TextView>(R.id.itemRowSmallHeader)
            .visibility = View.GONE
        else viewHolder.containerView.findViewById<TextView>(R.id.itemRowSmallHeader).apply {
            text = item.title
            this.visibility = if (goneEmptyTitle && item.title.isNullOrEmpty())
                View.GONE else View.VISIBLE
        }

        // The spacer takes the place of a header hidden outside the skeleton state
        viewHolder.containerView.findViewById<Space>(R.id.itemRowSmallGoneHeaderSpace).apply {
            // Worked cases: a skeleton row gives GONE; a non-skeleton row with a hidden header
            // gives VISIBLE; a non-skeleton row with a shown header gives GONE.
            this.visibility = if (!item.isSkeleton &&
                    viewHolder.containerView.findViewById<TextView>(R.id.itemRowSmallHeader)
                    .visibility == View.GONE) View.VISIBLE else View.GONE
        }

        // Runs on every bind, so a recycled holder's recycler receives the setter again each time
        // it is rebound.
        endlessScrollingSetter?.invoke(viewHolder.recyclerView)
    }

    override fun createItemDecoration(item: RailRowData<TCellItemBase>, viewHolder: RowViewHolder): ItemDecoration =
            when (itemDecoration) {
                null -> {
                    with((viewHolder as RowViewHolder).itemView.resources) {
                        val firstItemOffset = getDimensionPixelSize(R.dimen.small_row_first_item_offset)
                        val lastItemOffset = getDimensionPixelSize(R.dimen.small_row_last_item_offset)
                        val itemsOffset = getDimensionPixelSize(R.dimen.small_row_items_offset)

                        // The offsets are passed in the order items, first, last, and the leading
                        // false is forwarded unchanged.
                        DirectedOffsetItemsDecorator(false, itemsOffset, firstItemOffset, lastItemOffset)

                    }.also{itemDecoration = it}
                }
                else -> itemDecoration!!
            }

    companion object {

        private val viewHolderFactory = { parent: ViewGroup ->
            create(R.layout.item_row_small, R.id.itemRowSmallRecycler, parent)
        }
        /**
         * The factory inflates item_row_small with its nested recycler id, and this spec is shared
         * through delegation by every instance.
         */
        val defaultDelegate = ViewHolderSpec.create(viewHolderFactory, 9)

        private val smallTypes = setOf(CardSize.SMALL)
    }
}
