/*
 * Rail row data for hover rows, with its own id, that can be rebuilt around new items.
 */
package ui.rows.hover.model

import app.recycler.rail.row.RailRowData
import app.content.item.ContentItem
import app.ui.list.ItemList

class HoverRowModel(
    override val id: String,
    title: String,
    items: List<ContentItem>,
    isSkeleton: Boolean = false,
) : RailRowData<ContentItem>(
        title = title,
        items = items,
        isSkeleton = isSkeleton,
    ),
    ItemList<ContentItem> {
    /**
     * Returns a new row instead of mutating this one. The id and skeleton flag carry over, and a
     * null title becomes an empty string.
     */
    override fun setItems(items: List<ContentItem>): ItemList<ContentItem> = HoverRowModel(
        id = id,
        title = title ?: "",
        items = items,
        isSkeleton = isSkeleton,
    )
}
