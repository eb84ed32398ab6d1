/*
 * Logs the user out on the server, then runs the login action; it can also load the top menu and
 * open the main screen. Both steps run in this object's own scope on the IO dispatcher. They post
 * loading, error and complete states to loadingEvents for the screen to observe. Each failure
 * stores which step failed in retryReason, so retry repeats that step. The scope's Job is made on
 * first use and is cancelled by the owning view model.
 */
package ru.fenvinor.feature.settings.tv.presentation.logout

import app.image.loader.wrapErrors
import app.settings.logout.TryToLoginAction
import timber.log.Timber
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.settings.tv.binding.SettingsFeature
import app.ui.visibility.PanelState
import app.view.extensions.completeState
import app.view.extensions.errorState
import app.view.extensions.loadingState
import app.view.extensions.takeFirstItem
import ru.fenvinor.sdk.domain.usecase.login.LogOutUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.CoroutineContext

@InjectConstructor
class LogoutPerformer(
    private val logOutUseCase: LogOutUseCase,
    val settingsDependencies: SettingsFeature,
    private val allErrorConverter: AllErrorConverter
) : CoroutineScope {

    /**
     * Single-shot stream of screen states that both logOut and openMain post to.
     */
    val loadingEvents = SingleLiveEvent<LiveEvent>()

    /**
     * Built on first access of coroutineContext, so one Job is parent to every coroutine launched
     * here; once that Job is cancelled, later launches no longer run their bodies.
     */
    private val contextLazy: Lazy<CoroutineContext> = lazy {
        Job() + Dispatchers.IO
    }

    override val coroutineContext: CoroutineContext
        get() = contextLazy.value

    @Volatile
    var logOutInProgress: Boolean = false

    /**
     * Written in catch blocks on IO threads and read by retry from the caller's thread, hence
     * volatile; stays null until a step fails.
     */
    @Volatile
    private var retryReason: RetryReason? = null

    fun logOut() {
        logOutInProgress = true
        launch {
            // Posted before the request so that progress shows at once, including on a retry.
            loadingEvents.loadingState()
            logOutUseCase
                .logOutFromServer()
                .wrapErrors(allErrorConverter)
                .catch { cause ->
                    retryReason = RetryReason.LOGOUT_ERROR
                    // The catch emits no value, so after a failed request the login action below
                    // does not run.
                    loadingEvents.errorState(cause)
                }
                .takeFirstItem()
                // Logged out: the device logs in again by itself if it may, else the phone login opens.
                .collect { TryToLoginAction(this@LogoutPerformer)() }
        }
    }

    private fun loadMainMenu(): Job = launch { openMain() }

    /**
     * onStart posts a loading state on every collection, including retries; each emitted menu
     * posts the complete state, opens the panel and switches to Main for the screen change.
     */
    suspend fun openMain() = withContext(Dispatchers.IO) {
        logOutUseCase.topMenuRepository
            .loadTopMenu()
            .onStart { loadingEvents.loadingState() }
            .catch { cause ->
                retryReason = RetryReason.LOAD_MENU_ERROR
                loadingEvents.errorState(cause)
            }
            .collect {
                loadingEvents.completeState()
                settingsDependencies.getSettingsApi().offer(PanelState.OPEN)
                withContext(Dispatchers.Main) { settingsDependencies.openMainScreen() }
            }
    }

    // Repeats the step that failed last.
    fun retry() {
        // null means no step has failed yet, so the call is only logged and nothing is launched.
        when (retryReason) {
            RetryReason.LOGOUT_ERROR -> logOut()
            RetryReason.LOAD_MENU_ERROR -> launch { openMain() }
            null -> Timber.e(IllegalStateException("Trying to retry with loadError = null"))
        }
    }

    enum class RetryReason {
        LOGOUT_ERROR,
        LOAD_MENU_ERROR,
    }
}
