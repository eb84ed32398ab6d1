package app.recycler.adapter

import androidx.viewbinding.ViewBinding
import app.content.item.ContentItem
import app.rail.hover.row.HoverRailRowDelegate
import app.recycler.prefetch.CellDelegatesManager
import app.tv.rail.delegates.content.HoverRowDelegates
import app.ui.list.ItemList

/**
 * The hover row delegate of the card rows (HoverRowModel) whose cells these delegates make: the
 * content hover row of HoverRowDelegates, without load-more and with the default cell diff.
 */
@Suppress("UNCHECKED_CAST")
fun CellDelegatesManager<*>.createHoverDelegate(): HoverRailRowDelegate<ItemList<ContentItem>, ContentItem, ViewBinding> =
    HoverRowDelegates.createHoverDelegate(this as CellDelegatesManager<List<ContentItem>>, null, null)
        as HoverRailRowDelegate<ItemList<ContentItem>, ContentItem, ViewBinding>
