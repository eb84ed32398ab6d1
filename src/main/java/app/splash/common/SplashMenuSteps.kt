package app.splash.common

import app.splash.model.SplashFlowImpl
import app.view.extensions.errorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.fenvinor.feature.splash.common.SplashViewModel
import ru.fenvinor.feature.splash.common.converter.SplashErrorConverter

/**
 * The splash's last step after a login (the auth scope opened, the top menu loaded), and its retry
 * after a failed menu load.
 */
fun SplashViewModel.launchCancelSplash(): Job = launch { cancelSplash() }

/** Leaves the splash for the main screen, with the landing that the login brought. */
internal fun SplashViewModel.cancelSplashAction() =
    (dependencies as SplashFlowImpl).openNextScreen(landing)

/** Turns a failure into the splash's own error (status and network errors keep their message). */
internal fun <T> Flow<T>.catchSplashError(converter: SplashErrorConverter?): Flow<T> =
    catch { throwable -> throw converter?.convertError(throwable) ?: throwable }

/**
 * A failed menu load stops the splash on its error screen; retry repeats the menu stage.
 */
internal fun <T> Flow<T>.catchBasedOnCountry(viewModel: SplashViewModel): Flow<T> =
    catch { throwable ->
        viewModel.loadStage = SplashViewModel.LoadStage.LOAD_MENU_ERROR
        viewModel.stateLiveData.errorState(throwable)
    }
