/*
 * Rail row data with an id for skeleton rows. The isSkeleton flag still defaults to false unless
 * it is passed.
 */
package ui.rows.skeleton.model

import app.recycler.rail.row.RailRowData
import app.content.item.ContentItem
import app.ui.list.ItemList

class SkeletonRowModel(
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
     * Creates a new row with the given items, keeping the id and skeleton flag. A null title is
     * replaced by an empty string.
     */
    override fun setItems(items: List<ContentItem>): ItemList<ContentItem> = SkeletonRowModel(
        id = id,
        title = this.title ?: "",
        items = items,
        isSkeleton = this.isSkeleton,
    )
}
