package app.tv.rail.delegates.banner

import androidx.viewbinding.ViewBinding
import app.content.item.ContentItem
import app.rail.hover.row.HoverRailRowDelegate
import app.recycler.prefetch.CellDelegatesManager
import app.ui.carousel.holder.RailRowDslBuilder
import app.ui.list.ItemList

/** The hover row delegate of the banner rows (ListRowModel), with the edge-row offsets. */
@Suppress("UNCHECKED_CAST")
fun bannerRowAdapterDelegate(
    typedAdapterDelegatesManager: CellDelegatesManager<*>,
): HoverRailRowDelegate<ItemList<ContentItem>, ContentItem, ViewBinding> =
    HoverRailRowDelegate(
        typedAdapterDelegatesManager as CellDelegatesManager<List<ContentItem>>,
        EdgeRowConfigurator.INSTANCE as RailRowDslBuilder<ItemList<ContentItem>, ContentItem, ViewBinding>.() -> Unit,
        RowTypeFilter,
        null,
        BannerHoverRowSpecs.bannerRecyclerSpec,
        null,
    )
