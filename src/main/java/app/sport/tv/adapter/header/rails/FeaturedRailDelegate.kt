/*
 * Binds a featured rail row of ContentTreeNode items, setting its header text after the base row
 * binding and giving its inner recycler one cached edge-offset decoration. View holders are
 * created through the companion SharedDelegate spec, and each instance forwards its ViewHolderSpec
 * members to that same object, so all instances share it.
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
import app.tv.items.CategorySection
import app.tv.items.ContentTreeNode
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R

class FeaturedRailDelegate(
    override val cellDelegatesManager: CellDelegatesManager<List<ContentTreeNode>>
) : SyntheticRailRowDelegate<RailRowData<ContentTreeNode>, ContentTreeNode>(
    R.id.sportFeaturedRailRecycler,
    R.layout.item_featured_rail_row,
    CategorySection::class.java
),
    ViewHolderSpec by SharedDelegate {

    private var itemDecoration: RecyclerView.ItemDecoration? = null
    override fun getItemDecoration(item: RailRowData<ContentTreeNode>, viewHolder: ViewHolder): RecyclerView.ItemDecoration? {

        // Built once per delegate instance from the first holder's resources; every later row gets
        // this same decoration whatever item it binds, so item is not read here.
        if (null == itemDecoration) {
            with(viewHolder.getViewHolderResources()) {
                // Arguments follow the order the collection rail names: item width, start offset,
                // end offset for featured rows, then the dp12 margin dimension.
                itemDecoration = EdgeOffsetDecoration(
                    getDimensionPixelSize(R.dimen.sport_featured_item_width),
                    getDimensionPixelSize(R.dimen.sport_rail_inner_recycler_horizontal_offset),
                    getDimensionPixelSize(R.dimen.sport_rail_inner_featured_recycler_item_end_offset),
                    getDimensionPixelSize(R.dimen.dp12)
                )
            }
        }

        return itemDecoration
    }

    override fun bindItem(
        item: RailRowData<ContentTreeNode>,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        super<SyntheticRailRowDelegate>.bindItem(item, viewHolder, payloads)

        viewHolder.containerView.findViewById<TextView>(R.id.sportFeaturedRailHeader).text = item.title
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // Both view-holder entry points cast the shared creator's result to ViewHolder, which
        // throws ClassCastException if it yields another type.
        return SharedDelegate.creator(parent) as ViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return SharedDelegate.creator(parent) as ViewHolder
    }

    companion object {
        @JvmStatic
        private val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder =
            { parent ->
                createRowViewHolder(
                    R.layout.item_featured_rail_row,
                    R.id.sportFeaturedRailRecycler,
                    parent
                )
            }

        /**
         * Unlike the collection rail, this spec is built from the factory alone.
         */
        @JvmStatic
        val SharedDelegate =
            ViewHolderSpec(viewHolderFactory)

        /** The view type of this rail row, for the screens that size the shared pool. */
        val SPEC: ViewHolderSpec
            get() = SharedDelegate
    }
}
