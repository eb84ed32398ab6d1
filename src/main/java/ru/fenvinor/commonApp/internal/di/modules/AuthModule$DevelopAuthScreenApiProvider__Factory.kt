/*
 * Supplies Toothpick with a DevelopAuthScreenApiProvider. createInstance resolves ConfigModel,
 * ScreenApiClientFactory and Converter.Factory from the scope it is handed and passes them
 * straight to the provider's constructor. Every has*Annotation method returns false, so the
 * provider class itself is unscoped; the singleton caching of the resulting AuthScreenApi is set
 * by the binding in AuthModule.
 */
package ru.fenvinor.commonApp.internal.di.modules

import retrofit2.Converter
import app.network.tls.ScreenApiClientFactory
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.Factory
import toothpick.Scope

class `AuthModule$DevelopAuthScreenApiProvider__Factory` : Factory<AuthModule.DevelopAuthScreenApiProvider> {

  override fun createInstance(scope: Scope): AuthModule.DevelopAuthScreenApiProvider {

    return getTargetScope(scope).run {

      // Arguments are passed by position, so their order must stay in step with the provider's
      // constructor parameters.
      AuthModule.DevelopAuthScreenApiProvider(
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
