/*
 * A callback that takes a Boolean and an Int and does nothing.
 */
package app.sport.tournament.delegates

internal val NoOpCallback: (Boolean, Int) -> Unit = { _, _ -> }
