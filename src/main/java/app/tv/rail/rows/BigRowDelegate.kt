/*
 * Binds rail rows whose type is CardSize.BIG into the item_row_big layout, which holds a header
 * text, a skeleton header image and a nested recycler. isSupported picks rows by type, and
 * onCreateViewHolder builds holders through the companion's shared spec. bindItem lets the base
 * class bind first, then switches between the real and the skeleton header. createItemDecoration
 * builds one BigRowDecoration on its first call and returns that same object for every later row,
 * while onFocusChanged only mirrors row focus onto the header's selected state.
 */
package app.tv.rail.rows

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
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
import app.tv.ui.rowspacing.BigRowDecoration
import app.tv.ui.rowspacing.ItemDecorationBase.GeometricParams
import app.rail.items.CatalogueItemBase
import tv.fenvinor.androidtv.R

/**
 * ViewHolderSpec members are delegated to the companion's defaultDelegate, so every instance of
 * this class shares one spec.
 */
class BigRowDelegate<TCellItemBase : CatalogueItemBase>(
    override val cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>>
) : BaseAdapterDelegate<RailRowData<TCellItemBase>, TCellItemBase, RowViewHolder>(
    R.id.itemRowBigRecycler,
    R.layout.item_row_big,
    RailRowData::class.java
), ViewHolderSpec by defaultDelegate {

    /**
     * Null until the first createItemDecoration call; after that, the first holder's resources fix
     * the decoration's sizes for every row this delegate serves.
     */
    private var itemDecoration: ItemDecoration? = null

    override fun onFocusChanged(viewHolder: BaseViewHolder, isSelected: Boolean, position: Int) {
        val view = (viewHolder as RowViewHolder).containerView
        val header = view.findViewById<TextView>(R.id.itemRowBigHeader)
        // Focus is shown only on the header, and the position argument is not used.
        header.isSelected = isSelected
    }

    /**
     * Only BIG passes, since bigTypes holds that single value; the list and position are ignored.
     */
    override fun isSupported(item: RailRowData<TCellItemBase>, items: List<RailRowData<TCellItemBase>>, position: Int): Boolean =
            (item as RailRowData<*>).type in bigTypes

    public override fun onCreateViewHolder(parent: ViewGroup): RowViewHolder =
            defaultDelegate.creator(parent) as RowViewHolder

    override fun bindItem(item: RailRowData<TCellItemBase>, viewHolder: RowViewHolder, payloads: List<Any>) {
        super.bindItem(item, viewHolder, payloads)

        val header = viewHolder.containerView.findViewById<TextView>(R.id.itemRowBigHeader)
        // Exactly one of the two headers is visible: skeleton rows hide the text and show the
        // placeholder image instead.
        header.visibility = if (item.isSkeleton) View.GONE else View.VISIBLE

        val skeletonHeader = viewHolder.containerView.findViewById<ImageView>(R.id.itemRowBigSkeletonHeader)
        skeletonHeader.visibility = if (item.isSkeleton) View.VISIBLE else View.GONE

        // The title is assigned even for skeleton rows, while the header stays hidden.
        header.text = item.title
    }

    override fun createItemDecoration(item: RailRowData<TCellItemBase>, viewHolder: RowViewHolder): ItemDecoration =
            when (itemDecoration) {
                null -> {
                    val resources = (viewHolder as RowViewHolder).itemView.resources
                    // Both sizes come from dimension resources in pixels, and CARDS_RATIO is
                    // passed along unchanged between them.
                    BigRowDecoration(GeometricParams(
                        resources.getDimensionPixelSize(R.dimen.big_row_item_width),
                        CARDS_RATIO,
                        resources.getDimensionPixelSize(R.dimen.big_row_items_offset)
                    )).also { itemDecoration = it }
                }
                else -> itemDecoration!!
            }

    companion object {

        const val CARDS_RATIO = 0.6f

        private val viewHolderFactory = { parent: ViewGroup ->
            create(R.layout.item_row_big, R.id.itemRowBigRecycler, parent)
        }
        val defaultDelegate = ViewHolderSpec.create(viewHolderFactory, 1)

        private val bigTypes = setOf(CardSize.BIG)
    }
}
