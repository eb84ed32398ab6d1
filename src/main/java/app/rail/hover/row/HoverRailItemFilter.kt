/*
 * A row predicate that accepts only DefaultItemRow providers, whatever the surrounding row list or
 * the index being checked.
 */
package app.rail.hover.row

import app.content.item.ContentItem
import app.recycler.rail.row.ItemsProvider
import app.ui.list.DefaultItemRow

/**
 * Matches only [DefaultItemRow] rows
 */
object HoverRailItemFilter : (ItemsProvider<ContentItem>, List<ItemsProvider<ContentItem>>, Int) -> Boolean {
    override fun invoke(
        item: ItemsProvider<ContentItem>,
        items: List<ItemsProvider<ContentItem>>,
        index: Int
    ): Boolean = item is DefaultItemRow
}
