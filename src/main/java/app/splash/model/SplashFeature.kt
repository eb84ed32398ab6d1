/*
 * Constructing it opens the splash scope with its step dependencies, then the internal splash
 * scope that the fragment reads its view-model factory from.
 */
package app.splash.model

import unnamed.ScopeModuleProvider
import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.splash.common.SplashStep
import app.splash.tv.scope.SplashScopeHolder

internal class SplashFeature(splashCommonDependencies: SplashStep) : BaseComponentHolder() {

    init {
        AppScopes.SPLASH_SCOPE.openWithModules(SplashModulesLambda(splashCommonDependencies))
        // Shares the fragment's lock so reading never overlaps opening.
        synchronized(SplashScopeHolder.INSTANCE) {
            AppScopes.SPLASH_INTERNAL_SCOPE.openWithModules(ScopeModuleProvider.splashInternalModules)
        }
    }

    override fun createComponent(): ScopeNode = AppScopes.SPLASH_SCOPE
    override fun getApi(): Any = SplashFragmentFactory()
}
