/*
 * Holds either rail rows or plain items. Each subclass fills one list and leaves the other null.
 */
package app.sport.model2

import app.recycler.rail.row.ItemsProvider

sealed class RailItemList(
    val railItems: List<ItemsProvider<Any>>?,
    val plainItems: List<Any>?
) {

    class PlainItems(items: List<Any>) : RailItemList(null, items)

    class RailItems(items: List<ItemsProvider<Any>>) : RailItemList(items, null)

}
