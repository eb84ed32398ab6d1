package app.recycler.adapter.row

import androidx.viewbinding.ViewBinding
import app.content.item.ContentItem
import app.rail.hover.row.HoverRailRowDelegate
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.rail.row.ItemsProvider
import app.tv.rail.delegates.content.ContentHoverConfigurator
import app.tv.rail.delegates.content.ContentHoverInflater
import app.ui.carousel.holder.RailRowDslBuilder
import app.ui.list.DefaultItemRow
import app.ui.list.ItemList
import tv.fenvinor.androidtv.R

/**
 * The plain rows' own spec, laid out as the content hover rows: a screen shows both kinds, and an
 * adapter takes each view type once.
 */
private val plainRowSpec = HoverRailRowDelegate.createBindingDelegate(R.id.itemRowContentHoverRecycler, ContentHoverInflater.INSTANCE)

/**
 * The hover row delegate of the plain rows (DefaultItemRow) that [isRowAccepted] takes, laid out as
 * the content hover rows; [onLoadMore] gets the row position when its cells near their end.
 */
@Suppress("UNCHECKED_CAST")
fun CellDelegatesManager<*>.createRowHoverDelegate(
    onLoadMore: (Int) -> Unit,
    isRowAccepted: (ItemsProvider<ContentItem>) -> Boolean,
): HoverRailRowDelegate<ItemList<ContentItem>, ContentItem, ViewBinding> =
    HoverRailRowDelegate(
        this as CellDelegatesManager<List<ContentItem>>,
        ContentHoverConfigurator.INSTANCE as RailRowDslBuilder<ItemList<ContentItem>, ContentItem, ViewBinding>.() -> Unit,
        { _, _ -> this is DefaultItemRow && isRowAccepted(this) },
        onLoadMore,
        plainRowSpec,
        null,
    )
