/*
 * Shows the small "show all" cell for RailItem.ShowAllItem. There is no bind override, so
 * everything beyond holder creation and the ViewHolderSpec values comes from BaseDelegate with the
 * callbacks passed in. Holders come from ShowAllSmallHolderFactory through the companion spec,
 * whose prefetch count is 5.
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

class ShowAllSmallDelegate(
    onItemClicked: ((RailItem.ShowAllItem) -> Unit)? = null,
    onItemFocused: ((Boolean, Int) -> Unit)? = null,
) : BaseDelegate<RailItem.ShowAllItem, CatalogueItemBase, BaseDelegate.CellViewHolder>(
    R.layout.item_show_all_small,
    RailItem.ShowAllItem::class.java,
    onItemClicked,
    onItemFocused
),
    ViewHolderSpec by defaultDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): CellViewHolder {
        // The cast holds because ShowAllSmallHolderFactory returns a CellViewHolder built from
        // item_show_all_small, the same layout passed to BaseDelegate above.
        return defaultDelegate.creator(parent) as CellViewHolder
    }

    override val prefetchCount: Int
        get() = defaultDelegate.prefetchCount

    override val id: Int
        get() = defaultDelegate.id

    companion object {

        val defaultDelegate =
            ViewHolderSpec.create(
                viewHolderFactory = ShowAllSmallHolderFactory,
                prefetchCount = 5
            )

        val viewHolderCreator: (ViewGroup) -> RecyclerView.ViewHolder = ShowAllSmallHolderFactory

    }

}
