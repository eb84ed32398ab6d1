/*
 * Binds rows that each hold a nested RecyclerView of cells. On bind it installs an optional shared
 * view pool and item decoration, assigns the cell delegates manager and diffs the row's cell list
 * into the nested RailCellAdapter. Attach and detach restore and save the nested layout manager's
 * state through the row adapter, reached by weak reference and keyed by adapter position.
 * Recycling clears the cell adapter's delegates manager, which the next bind sets again.
 */
package app.recycler.rail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ListItemDelegate
import app.recycler.adapter.ListDiffCallback
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.rail.cell.RailCellAdapter
import app.recycler.rail.row.ItemsProvider
import app.view.extensions.removeAllItemDecorations
import androidx.recyclerview.widget.DiffUtil
import ru.fenvinor.core.recycler.rail.base.adapters.BaseRailRowAdapter
import java.lang.ref.WeakReference
import timber.log.Timber

abstract class RailRowDelegate<TRow : ItemsProvider<TCellItemBase>, TCellItemBase, TViewHolder : RailViewHolder>() :
    ListItemDelegate<TRow, TRow, TViewHolder>() {
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    var rowAdapterRef: WeakReference<BaseRailRowAdapter<*, *>>? =
        null
    open val isDecorationEnabled: Boolean = true

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        viewHolder as RailViewHolder
        // State saved on detach for this position is restored; without it the nested list scrolls
        // to its first cell, so a reused holder does not keep the previous row's offset.
        val rowState = getRowAdapter()?.getRowState(viewHolder.adapterPosition)
        if (rowState != null) {
            viewHolder.recyclerView.layoutManager?.onRestoreInstanceState(rowState)
        } else {
            viewHolder.recyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        viewHolder as RailViewHolder
        val lm: RecyclerView.LayoutManager? = viewHolder.recyclerView.layoutManager
        // Saves only when the nested list has children laid out; otherwise any earlier state
        // stored for this position is left in place.
        if (lm != null && lm.childCount > 0) {
            lm.onSaveInstanceState()?.let { state ->
                getRowAdapter()?.setRowState(viewHolder.adapterPosition, state)
            }
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        viewHolder as RailViewHolder
        (viewHolder.recyclerView.adapter as RailCellAdapter<TCellItemBase>).cellDelegatesManager = null
    }

    abstract fun getDelegatesManager(): CellDelegatesManager<List<TCellItemBase>>

    /**
     * null values allowed
     */
    abstract fun createItemDecoration(
        item: TRow,
        viewHolder: TViewHolder
    ): RecyclerView.ItemDecoration?

    open fun computeDiff(
        oldItems: List<TCellItemBase>,
        newItems: List<TCellItemBase>,
    ): DiffUtil.DiffResult =
        DiffUtil.calculateDiff(
            ListDiffCallback(oldItems, newItems), true
        )

    fun getRowAdapter(): BaseRailRowAdapter<*, *>? {
        // When the weak reference is empty or cleared, an IllegalStateException is handed to
        // Timber.e and null is returned instead of being thrown.
        return this.rowAdapterRef?.get() ?: run {
            IllegalStateException("trying to access null rowAdapter").let { t ->
                Timber.e(t)
            }
            null
        }
    }

    override fun bindItem(
        item: TRow,
        holder: TViewHolder,
        payloads: List<Any>
    ) {
        configureRecycledViewPool(holder)
        val recyclerView = holder.recyclerView
        // When decorations are enabled, one is created only while the nested list has none, so
        // rebinding never stacks them; a null result leaves the list undecorated.
        if (isDecorationEnabled && recyclerView.itemDecorationCount == 0) {
            createItemDecoration(
                item = item,
                viewHolder = holder
            )?.let { recyclerView.addItemDecoration(it) }
        } else if (!isDecorationEnabled) {
            // When disabled, a decoration is still built on every bind and swapped in unless it
            // equals the first one installed; a null result with one installed clears all
            // decorations.
            val newDecoration = createItemDecoration(
                item = item,
                viewHolder = holder
            )
            // Uses equals, so a decoration type without its own equals counts as different each
            // time and is replaced on every bind.
            val isSameDecoration =
                recyclerView.itemDecorationCount != 0 && newDecoration == recyclerView.getItemDecorationAt(0)
            if (!isSameDecoration) {
                recyclerView.removeAllItemDecorations()
                newDecoration?.let {
                    recyclerView.addItemDecoration(it)
                }
            }
        }

        val adapter: RailCellAdapter<TCellItemBase> =
            holder.recyclerView.adapter as RailCellAdapter<TCellItemBase>
        val delegatesManager = getDelegatesManager()

        if (adapter.cellDelegatesManager != delegatesManager) {
            adapter.cellDelegatesManager = delegatesManager
        }

        // Compared by reference: rebinding with the same list object skips diffing, even if its
        // contents changed in place.
        if (adapter.items !== item.items) {
            // On first bind the old list is empty, so every cell is reported as inserted; items
            // are replaced before dispatch so notified observers read the new contents.
            val diffResult = computeDiff(adapter.items ?: emptyList(), item.items)
            adapter.items = item.items
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    /**
     * Do not reship recycledViewPool if its already assigned
     */
    open fun configureRecycledViewPool(viewHolder: TViewHolder) {
        val recyclerView = viewHolder.recyclerView

        // Installs the shared pool only when one is set and not already in use, so rebinding the
        // same holder does nothing; recycleChildrenOnDetach returns a LinearLayoutManager's
        // children to that pool when the nested list detaches.
        if (this.recycledViewPool != null && recycledViewPool !== recyclerView.recycledViewPool) {
            recyclerView.setRecycledViewPool(this.recycledViewPool)
            (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                recycleChildrenOnDetach = true
            }
        }
    }
}
