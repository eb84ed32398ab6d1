package ui.rail.cell

import app.recycler.dsl.BindDelegate

/**
 * Делегат построения ячейки.
 *
 * @param dslDelegateHolder Хранитель конфигурации.
 */
class RailCellDsl(dslDelegateHolder: RailCellConfig) : BindDelegate(dslDelegateHolder) {

    /**
     * Works because RailCellDsl is only ever built with a RailCellConfig, so the cast holds.
     */
    fun setOnFocusChanged(block: (FocusChangedEvent<*>) -> Unit) {
        (dslHolder as RailCellConfig).onFocusChanged = block
    }

}
