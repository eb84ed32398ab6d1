package player.season.episodes

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.prefetch.create
import x0.a.o.k.rail.scroll.holder.BaseRowDelegate
import app.recycler.rail.row.RailRowData
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R

/**
 * Ряд с эпизодами выбранного сезона
 *
 * @param <TCellItemBase> тип ячеек внутри ряда
 */
class SeasonEpisodesRow<TCellItemBase>(private val cellDelegatesManager: CellDelegatesManager<List<TCellItemBase>>) :
    BaseRowDelegate(R.id.playerSeasonEpisodesRecycler, R.layout.item_player_season_row, RailRowData::class.java),
    ViewHolderSpec by defaultDelegate {

    /**
     * Built on the first getItemDecoration call and then reused, so every bind gets the same
     * decorator instance.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Accepts any item at any position, so this delegate claims every row it is offered.
     */
    override fun isForItem(item: RailRowData<TCellItemBase>, items: List<*>, position: Int): Boolean {
        return true
    }

    override fun createRowHolder(parent: ViewGroup): BaseRowDelegate.RowViewHolder {
        return creator(parent) as BaseRowDelegate.RowViewHolder
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return creator(parent) as BaseRowDelegate.RowViewHolder
    }

    override fun bindItem(
        item: RailRowData<TCellItemBase>,
        viewHolder: BaseRowDelegate.RowViewHolder,
        payloads: List<Any>
    ) {
        super.bindItem(item, viewHolder, payloads)
        // Runs after super.bindItem, so the season title is set on an already bound row.
        viewHolder.containerView.findViewById<TextView>(R.id.playerSeasonTitle).text = item.title
    }

    override fun getItemDecoration(
        item: RailRowData<TCellItemBase>,
        viewHolder: BaseRowDelegate.RowViewHolder
    ): RecyclerView.ItemDecoration? {
        // The dp8 offset is read once from the first holder's resources. Later binds keep that
        // pixel value.
        if (itemDecoration == null) {
            val resources = viewHolder.getViewHolderResources()
            itemDecoration = DirectedOffsetItemsDecorator(false, resources.getDimensionPixelSize(R.dimen.dp8), 0, 0)
        }
        return itemDecoration
    }

    override fun getCellDelegatesManager(): CellDelegatesManager<List<TCellItemBase>> {
        return cellDelegatesManager
    }

    companion object {
        private val rowFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            BaseRowDelegate.createRow(R.layout.item_player_season_row, R.id.playerSeasonEpisodesRecycler, parent)
        }
        /**
         * Both createRowHolder and createViewHolder go through rowFactory and cast to
         * RowViewHolder, so createRow must return that type or they throw.
         */
        private val defaultDelegate = ViewHolderSpec.create(rowFactory)
    }
}
