/*
 * Phases of one load direction; Error keeps the failure that ended it.
 */
package app.pagination.state

sealed class LoadingState {
    object Idle: LoadingState()
    object Loading: LoadingState()
    object Success: LoadingState()
    data class Error(val throwable: Throwable): LoadingState()
}
