package app.tv.items

import app.recycler.rail.row.ItemsProvider

/**
 * Returns the same list it was constructed with.
 */
class ItemsHolder(private var items: List<Any>) : ItemsProvider<Any> {

    override fun getItems(): List<Any> {
        return items
    }
}
