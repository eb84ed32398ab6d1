/*
 * Sets up the sport collection feature's scopes and exposes its fragment factory. Construction
 * opens SPORT_COLLECTION_SCOPE with the given data source bound as an instance. It then opens
 * SPORT_COLLECTION_INTERNAL_SCOPE with SportCollectionModule, from which the fragment takes its
 * view model factory.
 */
package app.sport.factory2

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.sport.singleton.SportCollectionModule
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

internal class SportCollectionFeatureModule(
    dependencies: SportCollectionDataSource,
) : BaseComponentHolder() {

    /**
     * Builds a new factory on each call.
     */
    override fun getApi(): Any = SportCollectionFragmentFactory()

    init {
        AppScopes.SPORT_COLLECTION_SCOPE.openWithModules {
            arrayOf(
                module {
                    bind<SportCollectionDataSource>().toInstance(dependencies)
                }
            )
        }
        AppScopes.SPORT_COLLECTION_INTERNAL_SCOPE
            .openWithModules { arrayOf(SportCollectionModule()) }
    }

    /**
     * The outer scope, not the internal one, is this holder's component.
     */
    override fun createComponent(): ScopeNode {
        return AppScopes.SPORT_COLLECTION_SCOPE
    }
}
