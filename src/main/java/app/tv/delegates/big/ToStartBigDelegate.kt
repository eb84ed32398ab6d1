/*
 * Supplies the big rail's "to start" cell for RailItem.RowItem entries, a plain CellViewHolder
 * that BaseDelegate.createCellViewHolder inflates from item_to_start_big. No bind or focus method
 * is overridden, so BaseDelegate handles binding and the click and focus callbacks. A companion
 * spec with a prefetch count of one creates the holders, and the class forwards its ViewHolderSpec
 * members to it.
 */
package app.tv.delegates.big

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rail.items.CatalogueItemBase
import app.rail.items.RailItem
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderSpec
import tv.fenvinor.androidtv.R
import x0.a.o.k.rail.scroll.holder.BaseDelegate

class ToStartBigDelegate(
    onItemClicked: ((RailItem.RowItem) -> Unit)? = null,
    onItemFocused: ((Boolean, Int) -> Unit)? = null
) : BaseDelegate<RailItem.RowItem, CatalogueItemBase, BaseDelegate.CellViewHolder>(
    layoutId = R.layout.item_to_start_big,
    clazz = RailItem.RowItem::class.java,
    onItemClicked = onItemClicked,
    onItemFocused = onItemFocused,
), ViewHolderSpec by defaultDelegate {

    override fun createViewHolder(parent: ViewGroup): BaseDelegate.CellViewHolder =
        defaultDelegate.creator.invoke(parent) as BaseDelegate.CellViewHolder

    companion object {
        private val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            BaseDelegate.createCellViewHolder(R.layout.item_to_start_big, parent)
        }
        /**
         * One prefetched holder, shared by every instance through the companion.
         */
        val defaultDelegate: ViewHolderSpec = ViewHolderSpec.create(
            viewHolderFactory = viewHolderFactory,
            prefetchCount = 1
        )
    }
}
