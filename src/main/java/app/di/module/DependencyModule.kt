/*
 * Opens the catalogue scopes through openWithModules when constructed. The outer scope first gets
 * a module binding the passed FragmentDependencies instance, and then the internal scope opens
 * with the provider's modules.
 */
package app.di.module

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import unnamed.ScopeModuleProvider

internal class DependencyModule(dependencies: FragmentDependencies) : BaseComponentHolder() {

    init {
        AppScopes.CATALOGUE_SCOPE.openWithModules {
            arrayOf(
                module {
                    bind<FragmentDependencies>().toInstance(dependencies)
                }
            )
        }
        AppScopes.CATALOGUE_INTERNAL_SCOPE.openWithModules(ScopeModuleProvider.catalogueInternalModules)
    }

    /**
     * The component is the outer scope node, and getApi builds a new provider on each call.
     */
    override fun createComponent(): ScopeNode = AppScopes.CATALOGUE_SCOPE

    override fun getApi(): CatalogueFragmentProvider = CatalogueFragmentProvider()
}
