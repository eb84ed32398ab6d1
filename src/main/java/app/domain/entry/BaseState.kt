package app.domain.entry

/**
 * Common base of purchase option and playback states
 */
abstract class BaseState
