/*
 * Opens the auth scope through the app mediator's listener, then looks that scope up and loads the
 * top menu from its TopMenuRepository. Each item that gets past the two catch operators runs the
 * splash cancel action on the main dispatcher. The auth scope is opened before AUTH_SCOPE is
 * looked up.
 */
package app.splash.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.splash.common.SplashViewModel
import ru.fenvinor.tv.app.internal.feature.AppMediatorImpl
import app.di.AppScopes
import app.splash.model.SplashFlowImpl
import app.splash.tv.scope.SplashScopeHolder
import app.menu.repository.TopMenuRepository

internal suspend fun SplashViewModel.cancelSplash() {
    ((dependencies as SplashFlowImpl).navigationLazy.get() as AppMediatorImpl).mediatorListener.apply {
        openAuthScope()
    }
    // Only the scope lookup is guarded by the splash lock.
    val scope = synchronized(SplashScopeHolder.INSTANCE) {
        AppScopes.AUTH_SCOPE.getScope()
    }
    scope
        .getInstance(TopMenuRepository::class.java, null)
        .loadTopMenu()
        .catchSplashError(errorConverter)
        .catchBasedOnCountry(this)
        .collect {
            withContext(Dispatchers.Main) {
                cancelSplashAction()
            }
        }
}
