/*
 * Passes dependencies to the main scope through openWithModules, then passes MainDiModule to the
 * internal scope. The component is that main scope, and each getApi call returns a new
 * ScreenNavigatorImpl.
 */
package app.main.tv.di

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.main.tv.scope.MainDiModule
import app.main.tv.scope.ScopeHolder
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class DiInitializer(dependencies: MainTvDependencies) :
    BaseComponentHolder() {

    init {
        AppScopes.MAIN_SCOPE.openWithModules {
            arrayOf(
                module {
                    bind<MainTvDependencies>().toInstance(dependencies)
                }
            )
        }

        // The internal scope is set up while holding the ScopeHolder instance's monitor, so it is
        // serialized with any other code that locks on that holder.
        synchronized(ScopeHolder.instance) {
            AppScopes.MAIN_INTERNAL_SCOPE.openWithModules {
                arrayOf<Module>(MainDiModule())
            }
        }
    }

    override fun getApi() = ScreenNavigatorImpl()

    override fun createComponent() = AppScopes.MAIN_SCOPE
}
