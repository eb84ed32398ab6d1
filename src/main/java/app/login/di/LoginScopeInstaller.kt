/*
 * Opens the login scope with the dependency-binding modules, then the internal login scope, and
 * exposes the login scope as this holder's component.
 */
package app.login.di

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.login.module.ScopeProvider
import unnamed.ScopeModuleProvider

class LoginScopeInstaller(dependencies: LoginDependencies) :
    BaseComponentHolder() {

    init {
        AppScopes.LOGIN_SCOPE.openWithModules(LoginModulesProvider(dependencies))

        // Runs after LOGIN_SCOPE is opened, while holding the ScopeProvider.INSTANCE monitor.
        synchronized(ScopeProvider.INSTANCE) {
            AppScopes.LOGIN_INTERNAL_SCOPE.openWithModules(ScopeModuleProvider.loginInternalModules)
        }
    }

    override fun createComponent(): ScopeNode = AppScopes.LOGIN_SCOPE

    override fun getApi(): LoginTvFeature? {
        return LoginTvFeature()
    }
}
