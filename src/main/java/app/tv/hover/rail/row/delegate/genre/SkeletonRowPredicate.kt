/*
 * Accepts a row only when it is a SkeletonRowModel; the surrounding list and the index are
 * ignored.
 */
package app.tv.hover.rail.row.delegate.genre

import app.recycler.rail.row.ItemsProvider
import ui.rows.skeleton.model.SkeletonRowModel

internal object SkeletonRowPredicate : Function3<ItemsProvider<*>, List<*>, Int, Boolean> {
    override fun invoke(item: ItemsProvider<*>, items: List<*>, index: Int): Boolean {
        return item is SkeletonRowModel
    }
}
