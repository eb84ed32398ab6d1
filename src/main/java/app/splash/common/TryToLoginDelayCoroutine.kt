/*
 * Suspends the caller for 2000 ms without blocking its thread.
 */
package app.splash.common

import kotlinx.coroutines.delay

internal suspend fun tryToLoginDelay() = delay(2000L)
