/*
 * Creates TvNonAuthModule.AuthenticatorApiProvider for Toothpick from ConfigModel,
 * AuthenticatorApiClientFactory and the unnamed Converter.Factory in the requesting scope.
 */
package ru.fenvinor.tv.app.internal.di.modules

import retrofit2.Converter

import ru.fenvinor.sdk.data.network.clients.AuthenticatorApiClientFactory
import ru.fenvinor.sdk.domain.entity.config.ConfigModel

import toothpick.Factory
import toothpick.Scope

class `TvNonAuthModule$AuthenticatorApiProvider__Factory` : Factory<TvNonAuthModule.AuthenticatorApiProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.AuthenticatorApiProvider {
    val targetScope = getTargetScope(scope)
    val configModel = targetScope.getInstance(ConfigModel::class.java)
    // This lookup runs AuthenticatorApiClientFactoryProvider through its binding, and that
    // provider builds the AuthSignatureInterceptor. The signed client setup is therefore ready
    // before the Retrofit provider exists.
    val clientFactory =
        targetScope.getInstance(AuthenticatorApiClientFactory::class.java)
    val jsonFactory = targetScope.getInstance(Converter.Factory::class.java)
    return TvNonAuthModule.AuthenticatorApiProvider(configModel,
        clientFactory, jsonFactory)
  }

  /**
   * The class has no scope annotation, so the target scope is simply the one passed in.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
