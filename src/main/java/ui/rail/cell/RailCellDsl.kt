/*
 * Gives the cell DSL block a setter for the focus hook on top of the inherited binding members.
 */
package ui.rail.cell

import app.recycler.dsl.BindDelegate
import app.recycler.dsl.BindingParams

/**
 * Делегат построения ячейки.
 *
 * @param dslDelegateHolder Хранитель конфигурации.
 */
class RailCellDsl(dslDelegateHolder: RailCellConfig) :
    BindDelegate<RailCellConfig, Any, DslRailCellDelegate.ViewHolder<*>, BindingParams<Any, DslRailCellDelegate.ViewHolder<*>>>(dslDelegateHolder) {

    fun setOnFocusChanged(block: (FocusChangedEvent<*>) -> Unit) {
        // Replaces any earlier hook; the last call wins.
        dslDelegateHolder.onFocusChanged = block
    }

}
