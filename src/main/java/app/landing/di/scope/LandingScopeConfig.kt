/*
 * Opens the landing dependency-injection scopes on construction. It binds the given TrailerMarker
 * into the landing scope, opens the landing internal scope with the provider's modules, and
 * returns a new LandingFragmentFactory from each getApi call.
 */
package app.landing.di.scope

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.feature.api.trailer.TrailerMarker
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import unnamed.ScopeModuleProvider

class LandingScopeConfig(dependencies: TrailerMarker) :
  BaseComponentHolder() {

  init {
    AppScopes.LANDING_SCOPE.openWithModules {
      arrayOf(
        module { bind<TrailerMarker>().toInstance(dependencies) }
      )
    }
    AppScopes.LANDING_INTERNAL_SCOPE.openWithModules(ScopeModuleProvider.landingInternalModules)
  }

  override fun getApi() =
      LandingFragmentFactory()

  override fun createComponent() = AppScopes.LANDING_SCOPE
}
