/*
 * Rail row that passes title and items to RailRowData and adds an id and alias.
 */
package app.tv.items

import app.recycler.rail.row.RailRowData

class CategorySection(
    title: String?,
    items: List<Any>,
    val id: String,
    val alias: String
) : RailRowData<Any>(title, items)
