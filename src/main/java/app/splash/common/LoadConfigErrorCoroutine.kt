/*
 * Hands a config load failure to handleLoadConfigError on the main dispatcher and suspends until
 * that call returns.
 */
package app.splash.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.splash.common.SplashViewModel

internal suspend fun SplashViewModel.loadConfigError(cause: Throwable): Unit =
    withContext(Dispatchers.Main) {
        handleLoadConfigError(cause)
    }
