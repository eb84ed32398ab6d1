package app.keyboard.filters

/**
 * Ignores its Boolean and position arguments and does nothing, like BooleanIntNoop.
 */
val BooleanIntUnitAction: (Boolean, position: Int) -> Unit = { _, _ -> }
