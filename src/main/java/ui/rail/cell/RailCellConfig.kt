package ui.rail.cell

import app.recycler.dsl.BindingParams
import app.recycler.dsl.DslHolder

/**
 * Хранитель конфигурации DSL-элемента рейла.
 */
class RailCellConfig : DslHolder<Any, DslRailCellDelegate.ViewHolder<*>, BindingParams<Any, DslRailCellDelegate.ViewHolder<*>>>() {
    /**
     * Функция, вызываемая прям при смене фокуса
     */
    var onFocusChanged: ((FocusChangedEvent<*>) -> Unit)? = null
}
