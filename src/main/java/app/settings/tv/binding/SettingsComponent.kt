/*
 * Opens the settings-menu scope with the given FeatureComponent bound as an instance, then the
 * internal settings scope with SettingsToothpickModule, and reports the first one as its component
 * node.
 */
package app.settings.tv.binding

import app.di.scope.ScopeNode
import app.di.AppScopes
import app.component.holder.BaseComponentHolder
import app.settings.tv.di.SettingsToothpickModule
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class SettingsComponent(
    dependencies: FeatureComponent
) : BaseComponentHolder() {

    init {
        AppScopes.SETTINGS_MENU_SCOPE.openWithModules(ModuleProvider(dependencies))
        AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.openWithModules({ arrayOf<Module>(SettingsToothpickModule()) })
    }

    private class ModuleProvider(
        private val dependencies: FeatureComponent,
    ) : (Scope) -> Array<Module> {
        /**
         * Called when the scope opens; the same dependencies object is bound each time.
         */
        override fun invoke(scope: Scope): Array<Module> {
            return arrayOf(
                module {
                    bind<FeatureComponent>().toInstance(dependencies)
                }
            )
        }
    }

    override fun createComponent(): ScopeNode = AppScopes.SETTINGS_MENU_SCOPE

    /**
     * Returns a new TvFeatureImpl on every call.
     */
    override fun getApi(): Any = TvFeatureImpl()
}
