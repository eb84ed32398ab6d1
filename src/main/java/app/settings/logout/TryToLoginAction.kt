/*
 * Tries to log in through the non-auth scope's Loginable and routes the user by the outcome. On
 * success it completes the performer's loading state and opens main. On failure the exception is
 * logged and the loading state completed. Then, on the main dispatcher, auth failures reset
 * navigation to the phone screen, while other screen-status errors open main.
 */
package app.settings.logout

import app.di.AppScopes
import timber.log.Timber
import app.menu.repository.Loginable
import app.view.extensions.completeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.settings.tv.presentation.logout.LogoutPerformer
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse
import ru.fenvinor.sdk.domain.repository.ApmAuthException
import ru.fenvinor.sdk.domain.repository.ClientAuthException

class TryToLoginAction(private val performer: LogoutPerformer) {

    suspend operator fun invoke() {
        // The first catch logs and rethrows, so the second catch still receives the same
        // exception. Emit runs only after the login flow has been collected without error.
        flow {
            AppScopes.NON_AUTH_SCOPE.getScope().getInstance(Loginable::class.java).login().collect()
            emit(Unit)
        }
            .catch { cause -> Timber.e(cause); throw cause }
            .catch { throwable ->
                performer.loadingEvents.completeState()
                // Only navigation is switched to the main thread; completeState has already run in
                // the collecting context.
                withContext(Dispatchers.Main) {
                    // Exception types not matched here end after the loading state is completed,
                    // without any navigation.
                    when (throwable) {
                        is ApmAuthException,
                        is ClientAuthException -> {
                            val authNavigation = performer.settingsDependencies.sharedStateLazy.get().authNavigation
                            authNavigation.router.newRootScreen(authNavigation.phoneScreen)
                        }
                        is ScreenApiStatusException -> {
                            // A status code that isAuthErrorStatus rejects opens main. An auth
                            // status resets to the phone screen, the same as the two auth
                            // exceptions.
                            val isAuthErrorStatus = StatusResponse.isAuthErrorStatus(throwable.statusCode)
                            if (!isAuthErrorStatus) {
                                performer.openMain()
                            } else {
                                val authNavigation = performer.settingsDependencies.sharedStateLazy.get().authNavigation
                                authNavigation.router.newRootScreen(authNavigation.phoneScreen)
                            }
                        }
                    }
                }
            }
            .collect {
                // Runs once, after the single Unit is emitted on successful login.
                performer.loadingEvents.completeState()
                performer.openMain()
            }
    }
}
