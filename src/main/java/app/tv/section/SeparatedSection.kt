package app.tv.section

import app.recycler.rail.row.RailRowData

/**
 * Custom row data that allows tweak separator between last cell and next row.
 */
class SeparatedSection<TCell>(
    items: List<TCell>,
    title: String? = null,
    var showSeparator: Boolean = true,
    val subtitle: String? = null,
) : RailRowData<TCell>(title, items)
