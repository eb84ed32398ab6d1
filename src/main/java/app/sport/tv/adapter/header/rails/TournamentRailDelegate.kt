/*
 * Binds a rail of TournamentItem cells that reuses the collection rail layout, recycler id and
 * header id, yet keeps its own SharedDelegate spec and ItemSection section class. The header text
 * is written after the base binding, and the header's selected state follows the row's selection.
 * One edge-offset decoration is cached per instance on first use.
 */
package app.sport.tv.adapter.header.rails

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.row.RailRowData
import app.recycler.rail.tv.adapters.synthetic.SyntheticRailRowDelegate
import app.sport.decoration.EdgeOffsetDecoration
import app.tv.items.ItemSection
import app.tv.items.TournamentItem
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R

class TournamentRailDelegate(
    override val cellDelegatesManager: CellDelegatesManager<List<TournamentItem>>
) : SyntheticRailRowDelegate<RailRowData<TournamentItem>, TournamentItem>(
    R.id.sportCollectionRailRecycler, R.layout.item_collection_rail_row, ItemSection::class.java
),
    ViewHolderSpec by SharedDelegate {

    /**
     * Mirrors the row's selection onto the header TextView, the same view bindItem writes the
     * title into.
     */
    override fun onItemSelectionChanged(
        viewHolder: ViewHolder,
        selected: Boolean,
        position: Int
    ) {
        viewHolder.containerView.findViewById<TextView>(R.id.sportCollectionRailHeader).apply {
            isSelected = selected
        }
    }

    private var itemDecoration: RecyclerView.ItemDecoration? = null
    override fun getItemDecoration(
        item: RailRowData<TournamentItem>,
        viewHolder: ViewHolder
    ): RecyclerView.ItemDecoration? {

        // Filled once from the first holder's resources and then returned for every row,
        // regardless of item.
        if (null == itemDecoration) {
            with(viewHolder.getViewHolderResources()) {

                val offset = getDimensionPixelSize(R.dimen.sport_rail_inner_recycler_horizontal_offset)
                val margin = getDimensionPixelSize(R.dimen.dp8)
                val width = getDimensionPixelSize(R.dimen.sport_tournament_list_item_width)

                // Passes the horizontal offset as both start and end argument, unlike the
                // collection rail whose ListRow-led rows get their own end offset.
                itemDecoration = EdgeOffsetDecoration(width, offset, offset, margin)
            }
        }

        return itemDecoration
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The shared creator's result is cast to ViewHolder, so it must build this delegate's
        // holder type; onCreateViewHolder does the same.
        return SharedDelegate.creator(parent) as ViewHolder
    }

    override fun bindItem(
        item: RailRowData<TournamentItem>,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        super<SyntheticRailRowDelegate>.bindItem(item, viewHolder, payloads)

        viewHolder.containerView.findViewById<TextView>(R.id.sportCollectionRailHeader).text = item.title
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return SharedDelegate.creator(parent) as ViewHolder
    }

    companion object {

        @JvmStatic
        private val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder =
            { parent ->
                    createRowViewHolder(
                            R.layout.item_collection_rail_row,
                            R.id.sportCollectionRailRecycler,
                            parent
                    )
            }

        /**
         * A separate spec object from CollectionRailDelegate's even though both build
         * item_collection_rail_row with the same recycler id.
         */
        @JvmStatic
        val SharedDelegate =
            ViewHolderSpec(viewHolderFactory)

        /** The view type of this rail row, for the screens that size the shared pool. */
        val SPEC: ViewHolderSpec
            get() = SharedDelegate
    }
}
