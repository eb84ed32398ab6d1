package app.tv.hover.rail.row.delegate.tournament

import androidx.viewbinding.ViewBinding
import app.content.item.ContentItem
import app.rail.hover.row.HoverRailRowDelegate
import app.recycler.prefetch.CellDelegatesManager
import app.ui.carousel.holder.RailRowDslBuilder
import app.ui.list.ItemList

/** The hover row delegate of the tournament rows (ExtraRowModel), with their header, focus and spacing. */
@Suppress("UNCHECKED_CAST")
fun tournamentRowAdapterDelegate(
    typedAdapterDelegatesManager: CellDelegatesManager<*>,
): HoverRailRowDelegate<ItemList<ContentItem>, ContentItem, ViewBinding> =
    HoverRailRowDelegate(
        typedAdapterDelegatesManager as CellDelegatesManager<List<ContentItem>>,
        TournamentRowConfigurer.instance as RailRowDslBuilder<ItemList<ContentItem>, ContentItem, ViewBinding>.() -> Unit,
        ExtraRowPredicate,
        null,
        TournamentRowConfig.tournamentRowConfig,
        null,
    )
