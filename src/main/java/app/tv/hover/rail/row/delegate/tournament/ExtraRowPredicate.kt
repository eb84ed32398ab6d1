/*
 * Accepts a row only when it is an ExtraRowModel; neither the list nor the index is consulted.
 */
package app.tv.hover.rail.row.delegate.tournament

import app.recycler.rail.row.ItemsProvider
import ui.rows.extra.model.ExtraRowModel

object ExtraRowPredicate : Function3<ItemsProvider<*>, List<*>, Int, Boolean> {
    override fun invoke(item: ItemsProvider<*>, items: List<*>, index: Int): Boolean {
        return item is ExtraRowModel
    }
}
