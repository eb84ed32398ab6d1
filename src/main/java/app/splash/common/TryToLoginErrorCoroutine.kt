/*
 * Logs a login failure with Timber on the calling thread, then passes it to handleTryToLoginError
 * on the main dispatcher and waits for that to finish.
 */
package app.splash.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.splash.common.SplashViewModel
import timber.log.Timber

internal suspend fun SplashViewModel.tryToLoginError(cause: Throwable): Unit {
    Timber.e(cause)
    withContext(Dispatchers.Main) {
        handleTryToLoginError(cause)
    }
}
