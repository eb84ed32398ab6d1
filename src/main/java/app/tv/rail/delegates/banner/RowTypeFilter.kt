/*
 * Filters rows by type: true only for a ListRowModel, whatever list or index comes with it.
 */
package app.tv.rail.delegates.banner

import app.recycler.rail.row.ItemsProvider
import ui.rows.filter.model.ListRowModel

object RowTypeFilter : Function3<ItemsProvider<*>, List<*>, Int, Boolean> {
    override fun invoke(item: ItemsProvider<*>, items: List<*>, index: Int): Boolean {
        return item is ListRowModel
    }

}
