/*
 * Sets up the dependency scopes for the TV app when constructed, gives out a new
 * DefaultAppMediator on each getApi call, and closes both scopes on release.
 */
package app.mediator.impl

import android.content.Context
import app.di.scope.ModuleFactory
import app.component.holder.ApiHolder
import app.di.modules.ActivityContextModule
import app.di.AppScopes
import unnamed.ScopeModuleProvider

class TvDiModule : ApiHolder<Any> {

    override fun getApi(): Any =
        DefaultAppMediator()

    init {
        AppScopes.TV_SCOPE.openWithModules(ScopeModuleProvider.tvModules)
        // This scope is opened after TV_SCOPE because its module takes the Context held there.
        AppScopes.UI_SCOPE.openWithModules(
            ModuleFactory {
                ActivityContextModule(
                    AppScopes.TV_SCOPE.getScope().getInstance(Context::class.java)
                )
            }
        )
    }

    override fun release() {
        AppScopes.UI_SCOPE.close()
        AppScopes.TV_SCOPE.close()
    }
}
