package ui.rail.cell

import androidx.viewbinding.ViewBinding

/**
 * Событие смены фокуса.
 *
 * @param holder ViewHolder ячейки.
 * @param hasFocus true - ячейка получила фокус, false - ячейка потеряла фокус.
 * @param itemPos Позиция ячейки.
 */
class FocusChangedEvent<TViewBinding : ViewBinding>(
    val holder: DslRailCellDelegate.ViewHolder<TViewBinding>,
    val hasFocus: Boolean,
    val itemPos: Int
)
