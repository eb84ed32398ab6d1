/*
 * Creates TvNonAuthModule.ApmApiProvider for Toothpick from three scope lookups: ConfigModel,
 * ApmApiClientFactory and the Converter.Factory.
 */
package ru.fenvinor.tv.app.internal.di.modules

import retrofit2.Converter

import ru.fenvinor.sdk.data.network.clients.ApmApiClientFactory
import ru.fenvinor.sdk.domain.entity.config.ConfigModel

import toothpick.Factory
import toothpick.Scope

class `TvNonAuthModule$ApmApiProvider__Factory` : Factory<TvNonAuthModule.ApmApiProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.ApmApiProvider {
    val targetScope = getTargetScope(scope)
    val configModel = targetScope.getInstance(ConfigModel::class.java)
    // Requesting ApmApiClientFactory runs ApmApiClientFactoryProvider through its module binding,
    // so the client factory exists before this provider does.
    val apmApiClientFactory =
        targetScope.getInstance(ApmApiClientFactory::class.java)
    // Converter.Factory is fetched by type without a name. Whichever unnamed binding the scope
    // holds becomes the JSON converter, placed after the scalars converter.
    val jsonFactory = targetScope.getInstance(Converter.Factory::class.java)
    return TvNonAuthModule.ApmApiProvider(configModel,
        apmApiClientFactory, jsonFactory)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
