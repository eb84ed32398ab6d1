/*
 * Adapter delegate for a row that shows a season title above a recycler of that season's episode
 * cells. Row holders come from the companion's factory, which inflates the row layout around the
 * episode recycler. Binding fills the title after the base binding runs. One item decoration is
 * created lazily per delegate and reused for every row it binds.
 */
package player.season.episodes

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder as RowViewHolder
import app.recycler.rail.row.RailRowData
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R

/**
 * Ряд с эпизодами выбранного сезона
 *
 * @param <TCellItemBase> тип ячеек внутри ряда
 */
class SeasonEpisodesRow<TCellItemBase>(override val cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>>) :
    BaseAdapterDelegate<RailRowData<TCellItemBase>, TCellItemBase, RowViewHolder>(R.id.playerSeasonEpisodesRecycler, R.layout.item_player_season_row, RailRowData::class.java),
    ViewHolderSpec by defaultDelegate {

    /**
     * Cached across binds so the same decoration object is returned for every row.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Accepts every row item regardless of position.
     */
    override fun isSupported(item: RailRowData<TCellItemBase>, items: List<RailRowData<TCellItemBase>>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RowViewHolder {
        // The cast assumes the created holder is a RowViewHolder.
        return creator(parent) as RowViewHolder
    }

    override fun bindItem(
        item: RailRowData<TCellItemBase>,
        viewHolder: RowViewHolder,
        payloads: List<Any>
    ) {
        super.bindItem(item, viewHolder, payloads)
        viewHolder.containerView.findViewById<TextView>(R.id.playerSeasonTitle).text = item.title
    }

    override fun createItemDecoration(
        item: RailRowData<TCellItemBase>,
        viewHolder: RowViewHolder
    ): RecyclerView.ItemDecoration? {
        // Built once on first use, with resources taken from the first holder passed in and an 8dp
        // offset.
        if (itemDecoration == null) {
            val resources = viewHolder.getViewHolderResources()
            itemDecoration = DirectedOffsetItemsDecorator(false, resources.getDimensionPixelSize(R.dimen.dp8), 0, 0)
        }
        return itemDecoration
    }

    companion object {
        private val rowFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            create(R.layout.item_player_season_row, R.id.playerSeasonEpisodesRecycler, parent)
        }
        private val defaultDelegate = ViewHolderSpec.create(rowFactory)
    }
}
