/*
 * Creates TvNonAuthModule.NonAuthScreenApiProvider for Toothpick from ConfigModel,
 * LoginApiClientFactory and the unnamed Converter.Factory found in the requesting scope.
 */
package ru.fenvinor.tv.app.internal.di.modules

import retrofit2.Converter

import ru.fenvinor.sdk.domain.entity.config.ConfigModel

import toothpick.Factory
import toothpick.Scope

import app.network.tls.LoginApiClientFactory

class `TvNonAuthModule$NonAuthScreenApiProvider__Factory` :
    Factory<TvNonAuthModule.NonAuthScreenApiProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.NonAuthScreenApiProvider {
    val targetScope = getTargetScope(scope)
    val configModel = targetScope.getInstance(ConfigModel::class.java)
    // Fetching LoginApiClientFactory runs its provider, which needs the response listener and so
    // RemoteLogger. This one lookup can therefore build the whole logging chain before the API
    // provider exists.
    val loginApiClientFactory = targetScope.getInstance(LoginApiClientFactory::class.java)
    val jsonFactory = targetScope.getInstance(Converter.Factory::class.java)
    return TvNonAuthModule.NonAuthScreenApiProvider(configModel,
        loginApiClientFactory, jsonFactory)
  }

  /**
   * The target scope is the one passed in, so lookups happen where the request was made.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
