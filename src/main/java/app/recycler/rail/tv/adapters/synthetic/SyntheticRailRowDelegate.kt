package app.recycler.rail.tv.adapters.synthetic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.rail.hover.row.ViewHolderCreator
import app.recycler.rail.row.ItemsProvider
import x0.a.o.k.rail.binding.BaseAdapterDelegate

/**
 * TV rail row delegate whose row views are reached through their container view (synthetic view
 * access): rows of [rowClass] are drawn from [layoutId], their cells in the inner list
 * [railInnerRecyclerId]. A subclass gives the row's decoration through [getItemDecoration] and
 * hears of focus moving between the row's cells through [onItemSelectionChanged].
 */
abstract class SyntheticRailRowDelegate<TRow : ItemsProvider<TCellItemBase>, TCellItemBase>(
    railInnerRecyclerId: Int,
    @LayoutRes layoutId: Int,
    rowClass: Class<*>,
) : BaseAdapterDelegate<TRow, TCellItemBase, SyntheticRailRowDelegate.ViewHolder>(
    railInnerRecyclerId,
    layoutId,
    rowClass
) {

    /**
     * Whether the row counts as navigable; delegates of rows that do not say false.
     */
    open val isNavigable: Boolean
        get() = true

    /**
     * The decoration of the inner list of the row [item] bound to [viewHolder]; none by default.
     */
    open fun getItemDecoration(item: TRow, viewHolder: ViewHolder): RecyclerView.ItemDecoration? = null

    override fun createItemDecoration(item: TRow, viewHolder: ViewHolder): RecyclerView.ItemDecoration? =
        getItemDecoration(item, viewHolder)

    /**
     * Makes the row holder; by default a row of the delegate's layout.
     */
    open fun createViewHolder(parent: ViewGroup): ViewHolder =
        createRowViewHolder(layoutId, railInnerRecyclerId, parent)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = createViewHolder(parent)

    /**
     * The cell at [position] of the row in [viewHolder] gained ([selected]) or lost the focus.
     */
    open fun onItemSelectionChanged(viewHolder: ViewHolder, selected: Boolean, position: Int) = Unit

    override fun onFocusChanged(viewHolder: BaseViewHolder, hasFocus: Boolean, itemPos: Int) {
        onItemSelectionChanged(viewHolder as ViewHolder, hasFocus, itemPos)
    }

    /**
     * Row holder: the row view and its inner list of cells.
     */
    open class ViewHolder(view: View, recyclerView: RecyclerView) : BaseViewHolder(view, recyclerView)

    companion object {
        /**
         * Inflates [layoutId] and makes its row holder with the inner list [railInnerRecyclerId],
         * whose focused cell scrolls to the rail's start offset as the hover rails' cells do (so the
         * next cell is laid out and the focus can move on to it).
         */
        fun createRowViewHolder(@LayoutRes layoutId: Int, railInnerRecyclerId: Int, parent: ViewGroup): ViewHolder =
            BaseAdapterDelegate.createViewHolder(
                view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false),
                railInnerRecyclerId = railInnerRecyclerId,
                itemViewHolderFactory = { view, recyclerView -> ViewHolder(view, recyclerView) },
                viewHolderCreator = ViewHolderCreator.INSTANCE,
            )
    }
}
