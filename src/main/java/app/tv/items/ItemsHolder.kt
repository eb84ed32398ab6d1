/*
 * Mutable wrapper exposing a replaceable item list through ItemsProvider.
 */
package app.tv.items

import app.recycler.rail.row.ItemsProvider

class ItemsHolder(override var items: List<Any>) : ItemsProvider<Any>
