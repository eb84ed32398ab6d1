/*
 * Rail row data with its own id that can be rebuilt around a new item list.
 */
package ui.rows.extra.model

import app.recycler.rail.row.RailRowData
import app.content.item.ContentItem
import app.ui.list.ItemList

class ExtraRowModel(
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
     * Builds a fresh row that keeps the id and skeleton flag. A null title is passed on as an
     * empty string.
     */
    override fun setItems(items: List<ContentItem>): ItemList<ContentItem> = ExtraRowModel(
        id = id,
        title = this.title ?: "",
        items = items,
        isSkeleton = this.isSkeleton,
    )
}
