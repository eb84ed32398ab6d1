package app.ui.list

import app.content.item.ContentItem

class DefaultItemRow(override var items: List<ContentItem>) : ItemList<ContentItem> {
    // This row carries no id of its own.
    val rowId = ""

    override val id: String
        get() = rowId

    override fun setItems(items: List<ContentItem>): ItemList<ContentItem> {
        // Every instance reports the same id, so rows of this type cannot be told apart by id.
        return DefaultItemRow(items)
    }
}
