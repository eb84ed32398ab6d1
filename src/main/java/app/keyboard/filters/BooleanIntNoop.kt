/*
 * A (Boolean, Int) function that ignores both arguments and does nothing.
 */
package app.keyboard.filters

val BooleanIntNoop: (Boolean, Int) -> Unit = { _, _ -> }
