package app.domain.entry

/**
 * Common base of purchase option and playback states
 */
sealed class BaseState
