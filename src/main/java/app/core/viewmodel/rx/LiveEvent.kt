/*
 * Signals an operation's state: loading, cleared, or failed with its throwable.
 */
package app.core.viewmodel.rx

sealed class LiveEvent {
    data class ErrorEvent constructor(val throwable: Throwable) : LiveEvent()

    object LoadingEvent : LiveEvent()

    object ClearEvent : LiveEvent()
}
