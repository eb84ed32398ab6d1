/*
 * Same shape as CategorySection: rail row data with an id and alias added.
 */
package app.tv.items

import app.recycler.rail.row.RailRowData

class TagSection(
    title: String?,
    items: List<Any>,
    val id: String,
    val alias: String
) : RailRowData<Any>(title, items)
