/*
 * Lays out a rail of BannerItem cells read through ItemsProvider, with no header view and no
 * bindItem override, so binding is left to the base row delegate. View holders come from the
 * companion SharedDelegate spec, which each instance also exposes as its ViewHolderSpec.
 */
package app.sport.tv.adapter.header.rails

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.row.ItemsProvider
import app.recycler.rail.tv.adapters.synthetic.SyntheticRailRowDelegate
import app.sport.decoration.EdgeOffsetDecoration
import app.tv.items.BannerItem
import app.tv.items.ItemsHolder
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R

class SportBannerRailDelegate(
    override val cellDelegatesManager: CellDelegatesManager<List<BannerItem>>
) : SyntheticRailRowDelegate<ItemsProvider<BannerItem>, BannerItem>(R.id.sportBannerRailRecycler, R.layout.item_sport_banner_rail_row, ItemsHolder::class.java),
    ViewHolderSpec by SharedDelegate {

    private var itemDecoration: RecyclerView.ItemDecoration? = null
    override fun getItemDecoration(item: ItemsProvider<BannerItem>, viewHolder: ViewHolder): RecyclerView.ItemDecoration? {

        // Created on the first call from the first holder's resources and reused for every row
        // afterwards; width comes from the banner item size, with the dp56 dimension as end offset
        // and dp16 as margin.
        if (null == itemDecoration) {
            with(viewHolder.getViewHolderResources()) {
                itemDecoration = EdgeOffsetDecoration(
                    getDimensionPixelSize(R.dimen.sport_banner_item_width),
                    getDimensionPixelSize(R.dimen.sport_rail_inner_recycler_horizontal_offset),
                    getDimensionPixelSize(R.dimen.dp56),
                    getDimensionPixelSize(R.dimen.dp16)
                )
            }
        }

        return itemDecoration
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // Cast to this delegate's ViewHolder; onCreateViewHolder uses the identical path, so both
        // entry points yield the same layout.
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
                    R.layout.item_sport_banner_rail_row,
                    R.id.sportBannerRailRecycler,
                    parent
                )
            }

        /**
         * Shared by every instance and returned again by SPEC.
         */
        @JvmStatic
        val SharedDelegate =
            ViewHolderSpec(viewHolderFactory)

        /** The view type of this rail row, for the screens that size the shared pool. */
        val SPEC: ViewHolderSpec
            get() = SharedDelegate
    }
}
