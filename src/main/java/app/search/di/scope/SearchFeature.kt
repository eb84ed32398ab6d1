/*
 * Opens the search feature's two scopes when constructed: the outer scope gets the caller's
 * navigation instance and the inner scope gets the search bindings. The outer scope is reported as
 * the component.
 */
package app.search.di.scope

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.search.di.module.SearchModule
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class SearchFeature(dependencies: SearchNavigation) : BaseComponentHolder() {
    override fun getApi(): Any =
            SearchFragmentFactory()

    override fun createComponent(): ScopeNode {
        return AppScopes.SEARCH_SCOPE
    }

    init {
        AppScopes.SEARCH_SCOPE.openWithModules(SearchModulesProvider(dependencies))
        // The fragment reads its view model factory from this inner scope, so the scope must be
        // open before that lookup.
        AppScopes.SEARCH_INTERNAL_SCOPE.openWithModules { arrayOf<Module>(SearchModule()) }
    }

    class SearchModulesProvider(private val dependencies: SearchNavigation) : Function1<Scope, Array<Module>> {
        override fun invoke(scope: Scope): Array<Module> {
            return arrayOf(module {
                bind<SearchNavigation>().toInstance(dependencies)
            })
        }
    }
}
