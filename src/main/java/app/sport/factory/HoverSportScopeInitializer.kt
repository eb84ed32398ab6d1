/*
 * Opens HOVER_SPORT_SCOPE with the given DraneTroFactory bound as an instance, then opens
 * HOVER_SPORT_INTERNAL_SCOPE with modules that SportScopeFactory supplies through a ModuleFactory.
 * Both steps run during construction, and getApi returns a new SportFragmentFactoryImpl on each
 * call.
 */
package app.sport.factory

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ModuleFactory
import app.di.scope.ScopeNode
import app.sport.scope.SportScopeFactory
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class HoverSportScopeInitializer(
    dependencies: DraneTroFactory
) : BaseComponentHolder() {

    override fun createComponent(): ScopeNode {
        return AppScopes.HOVER_SPORT_SCOPE
    }

    init {
        // Initialize main dependencies;
        createComponent().openWithModules {
            arrayOf(
                module {
                    bind<DraneTroFactory>().toInstance(dependencies)
                }
            )
        }

        // Initialize internal classes;
        AppScopes.HOVER_SPORT_INTERNAL_SCOPE
            .openWithModules(ModuleFactory(SportScopeFactory.INSTANCE))
    }

    override fun getApi(): Any {
        return SportFragmentFactoryImpl()
    }

}
