package ui.rail.cell

import app.recycler.dsl.DslHolder

/**
 * Хранитель конфигурации DSL-элемента рейла.
 */
class RailCellConfig : DslHolder() {
    /**
     * Функция, вызываемая прям при смене фокуса
     */
    var onFocusChanged: ((FocusChangedEvent<*>) -> Unit)? = null
}
