/*
 * Binds a rail row of mixed items, writing the row title into a header view and mirroring the
 * row's selection onto that header. View holders come from the companion SharedDelegate spec,
 * which every instance also exposes by forwarding its ViewHolderSpec members to it. Item
 * decorations are built from dimension resources on the first getItemDecoration call and reused
 * for every later row this instance binds.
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
import app.tv.items.ListRow
import app.tv.items.TagSection
import tv.fenvinor.androidtv.R

class CollectionRailDelegate(
    override val cellDelegatesManager: CellDelegatesManager<List<Any>>
) : SyntheticRailRowDelegate<RailRowData<Any>, Any>(
    R.id.sportCollectionRailRecycler, R.layout.item_collection_rail_row, TagSection::class.java
),
    ViewHolderSpec by SharedDelegate {

    private var navigateItemDecoration: RecyclerView.ItemDecoration? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override val isNavigable: Boolean
        get() = false

    override fun onItemSelectionChanged(
        viewHolder: ViewHolder,
        selected: Boolean,
        position: Int
    ) {
        viewHolder.containerView.findViewById<TextView>(R.id.sportCollectionRailHeader).apply {
            isSelected = selected
        }
    }

    /**
     * Expects item.items to be non-empty, since first() throws NoSuchElementException on an empty
     * row; a row whose first element is a ListRow gets navigateItemDecoration, and a row led by
     * any other type gets itemDecoration.
     */
    override fun getItemDecoration(
        item: RailRowData<Any>,
        viewHolder: ViewHolder
    ): RecyclerView.ItemDecoration? {

        // Both decorations are created together, so if either is missing both are rebuilt; once
        // built, the resources of later view holders are not read again.
        if (null == navigateItemDecoration || null == itemDecoration) {
            with(viewHolder.itemView.resources) {

                val offset = getDimensionPixelSize(R.dimen.sport_rail_inner_recycler_horizontal_offset)
                val endNavigateItemOffset = getDimensionPixelSize(R.dimen.sport_rail_inner_recycler_navigate_item_end_offset)
                // Same dimension as the start offset, so plain rows get equal start and end
                // arguments while rows led by a ListRow get the separate navigate end offset.
                val endItemOffset = getDimensionPixelSize(R.dimen.sport_rail_inner_recycler_horizontal_offset)
                val margin = getDimensionPixelSize(R.dimen.dp8)
                val width = getDimensionPixelSize(R.dimen.sport_small_list_item_width)

                navigateItemDecoration = EdgeOffsetDecoration(
                    width,
                    offset,
                    endNavigateItemOffset,
                    margin
                )

                itemDecoration = EdgeOffsetDecoration(
                    width,
                    offset,
                    endItemOffset,
                    margin
                )
            }
        }

        // The row's first item decides which end offset is used
        return when (item.items.first()) {
            is ListRow -> navigateItemDecoration
            else -> itemDecoration
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The cast needs the shared creator to build this delegate's ViewHolder type, otherwise
        // ClassCastException is thrown; onCreateViewHolder follows the same path.
        return SharedDelegate.creator(parent) as ViewHolder
    }

    override fun bindItem(
        item: RailRowData<Any>,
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
         * One spec per class: every CollectionRailDelegate instance forwards its ViewHolderSpec
         * members to this object, and SPEC returns the same instance.
         */
        @JvmStatic
        val SharedDelegate =
            ViewHolderSpec(viewHolderFactory, 5)

        /** The view type of this rail row, for the screens that size the shared pool. */
        val SPEC: ViewHolderSpec
            get() = SharedDelegate
    }
}
