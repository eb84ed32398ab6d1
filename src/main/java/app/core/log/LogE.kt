package app.core.log

import timber.log.Timber

/**
 * Logs [throwable] as an error through Timber's planted trees.
 */
fun logE(throwable: Throwable) {
    Timber.e(throwable)
}
