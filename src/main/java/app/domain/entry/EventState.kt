/*
 * Sealed set of event phases; announced, live and finished phases carry an optional start date.
 */
package app.domain.entry

sealed class EventState {
    data class Announce(val eventStartDate: Long?) : EventState()
    data class Finished(val eventStartDate: Long?, val isRecordAvailable: Boolean) : EventState()
    data class LiveOnAir(val eventStartDate: Long?) : EventState()
    object Idle : EventState()
}
