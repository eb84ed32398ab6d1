package app.ui.list

import app.recycler.rail.row.ItemsProvider

/**
 * This interface represents an abstraction over a collection of items
 * identified by an id.
 *
 * @param TItem Item type this list is holding.
 * @see ItemsProvider
 */
interface ItemList<TItem> : ItemsProvider<TItem> {
    /**
     * Id that identifies this list among others.
     */
    val id: String

    /**
     * Returns an ItemList, so calls can be chained.
     */
    fun setItems(items: List<TItem>): ItemList<TItem>
}
