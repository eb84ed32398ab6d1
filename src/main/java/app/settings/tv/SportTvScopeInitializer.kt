/*
 * Builds the sport settings scopes in the constructor. It first opens SPORT_SCOPE with the given
 * SettingsTabProvider bound as an instance, then opens SPORT_INTERNAL_SCOPE with SportTvModule.
 * createComponent reports SPORT_SCOPE as this holder's node, and getApi returns a new
 * SettingsFragmentFactory on every call.
 */
package app.settings.tv

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.settings.scope.SettingsScopeHolder
import app.settings.scope.SportTvModule
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class SportTvScopeInitializer(
    dependencies: SettingsTabProvider
) : BaseComponentHolder() {

    override fun createComponent(): ScopeNode {
        return AppScopes.SPORT_SCOPE
    }

    init {
        // Initialize main dependencies;
        AppScopes.SPORT_SCOPE
            .openWithModules {
                arrayOf(
                    module {
                        bind<SettingsTabProvider>().toInstance(dependencies)
                    }
                )
            }

        // Initialize internal scope;
        synchronized(SettingsScopeHolder.INSTANCE) {
            AppScopes.SPORT_INTERNAL_SCOPE
                .openWithModules { arrayOf<Module>(SportTvModule()) }
        }
    }

    override fun getApi(): Any {
        return SettingsFragmentFactory()
    }
}
