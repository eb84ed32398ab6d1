/*
 * Opens both MyMovies scopes when constructed: MY_MOVIES_SCOPE gets the caller's dependencies
 * through ModulesProvider, MY_MOVIES_INTERNAL_SCOPE gets fixed internal modules. createComponent
 * names MY_MOVIES_SCOPE as this holder's scope.
 */
package app.myMovies.tv.fragment

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import unnamed.ScopeModuleProvider

class MyMoviesFeatureInstaller(
    dependencies: MyMoviesFeatureApi,
) : BaseComponentHolder() {

    /**
     * Each call returns a new factory.
     */
    override fun getApi(): MyMoviesFragmentFactory = MyMoviesFragmentFactory()

    init {
        AppScopes.MY_MOVIES_SCOPE.openWithModules(
            ModulesProvider(
                dependencies = dependencies
            )
        )
        AppScopes.MY_MOVIES_INTERNAL_SCOPE.openWithModules(
            ScopeModuleProvider.myMoviesInternalModules
        )
    }

    override fun createComponent(): ScopeNode = AppScopes.MY_MOVIES_SCOPE

}
