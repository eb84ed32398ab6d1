/*
 * Plain rail row: title and items go straight to RailRowData, nothing added.
 */
package app.tv.items

import app.recycler.rail.row.RailRowData

class ItemSection(
    title: String?,
    items: List<Any>
) : RailRowData<Any>(title, items)
