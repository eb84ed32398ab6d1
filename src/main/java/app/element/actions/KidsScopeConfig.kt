/*
 * Opens the kids dependency-injection scopes on construction. It binds the supplied dependencies
 * into the kids scope, fills the kids internal scope from the provider's modules, and exposes a
 * fresh fragment factory as its API.
 */
package app.element.actions

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import unnamed.ScopeModuleProvider

class KidsScopeConfig(dependencies: KidsDependencies) :
  BaseComponentHolder() {

  init {
    AppScopes.KIDS_SCOPE.openWithModules {
      arrayOf(
        module {
          bind<KidsDependencies>().toInstance(dependencies)
        }
      )
    }
    AppScopes.KIDS_INTERNAL_SCOPE.openWithModules(ScopeModuleProvider.kidsInternalModules)
  }

  override fun getApi() = ElementFragmentFactory()

  override fun createComponent() = AppScopes.KIDS_SCOPE
}
