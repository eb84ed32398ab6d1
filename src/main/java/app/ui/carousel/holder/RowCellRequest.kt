/*
 * Argument passed to the decoration callback, exposing the holder of the row being decorated.
 */
package app.ui.carousel.holder

import androidx.viewbinding.ViewBinding
import app.recycler.rail.row.ItemsProvider

class RowCellRequest<TRow : ItemsProvider<TCellBaseItem>, TCellBaseItem, TViewBinding : ViewBinding>(
    item: TRow,
    @JvmField val holder: DslRailRowDelegate.ViewHolder<TViewBinding>)
