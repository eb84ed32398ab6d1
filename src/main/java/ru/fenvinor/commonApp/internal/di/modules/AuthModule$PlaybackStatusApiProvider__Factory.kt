/*
 * Supplies Toothpick with a PlaybackStatusApiProvider, resolving ConfigModel,
 * ScreenApiClientFactory and Converter.Factory from the given scope and passing them to its
 * constructor. All has*Annotation methods return false, so the provider itself is neither scoped
 * nor kept as a singleton.
 */
package ru.fenvinor.commonApp.internal.di.modules

import retrofit2.Converter
import app.network.tls.ScreenApiClientFactory
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.Factory
import toothpick.Scope

class `AuthModule$PlaybackStatusApiProvider__Factory` : Factory<AuthModule.PlaybackStatusApiProvider> {

  override fun createInstance(scope: Scope): AuthModule.PlaybackStatusApiProvider {

    return getTargetScope(scope).run {

      // The ScreenApiClientFactory resolved here is the singleton bound in AuthModule, so this API
      // shares it with AuthScreenApi.
      AuthModule.PlaybackStatusApiProvider(
      getInstance(ConfigModel::class.java),
      getInstance(ScreenApiClientFactory::class.java),
      getInstance(Converter.Factory::class.java)
      )
    }

  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
