/*
 * Row of content items tagged with an id. setItems returns a new ListRowModel with the same id and
 * leaves this one unchanged.
 */
package ui.rows.filter.model

import app.recycler.rail.row.ItemsProvider
import app.content.item.ContentItem
import app.ui.list.ItemList

class ListRowModel(override val id: String, override var items: List<ContentItem>) : ItemsProvider<ContentItem>,
    ItemList<ContentItem> {
    override fun setItems(items: List<ContentItem>): ItemList<ContentItem> = ListRowModel(id, items)
}
