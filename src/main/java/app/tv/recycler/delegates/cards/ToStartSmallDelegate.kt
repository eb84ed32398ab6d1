/*
 * Shows the small "to start" cell for RailItem.RowItem. With no bind override, binding, clicks and
 * focus follow BaseDelegate with the callbacks passed in. Holders come from
 * ToStartSmallHolderFactory through the companion spec, whose prefetch count is 5.
 */
package app.tv.recycler.delegates.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.rail.items.CatalogueItemBase
import app.rail.items.RailItem
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

class ToStartSmallDelegate(
    onItemClicked: ((RailItem.RowItem) -> Unit)? = null,
    onItemFocused: ((Boolean, Int) -> Unit)? = null,
) : BaseDelegate<RailItem.RowItem, CatalogueItemBase, BaseDelegate.CellViewHolder>(
    R.layout.item_to_start_small,
    RailItem.RowItem::class.java,
    onItemClicked,
    onItemFocused,
),
    ViewHolderSpec by defaultDelegate {
    override fun onCreateViewHolder(parent: ViewGroup): CellViewHolder {
        // The cast holds because ToStartSmallHolderFactory returns a CellViewHolder built from
        // item_to_start_small, the layout also given to BaseDelegate.
        return defaultDelegate.creator(parent) as CellViewHolder
    }

    override val prefetchCount: Int
        get() = defaultDelegate.prefetchCount

    override val id: Int
        get() = defaultDelegate.id

    companion object {

        val defaultDelegate =
            ViewHolderSpec.create(
                viewHolderFactory = ToStartSmallHolderFactory,
                prefetchCount = 5
            )

        val viewHolderCreator: (ViewGroup) -> RecyclerView.ViewHolder = ToStartSmallHolderFactory
    }
}
