/*
 * Creates TvNonAuthModule.ApmApiClientFactoryProvider for Toothpick, supplying its single
 * dependency, the HttpLoggingInterceptor, from the requesting scope.
 */
package ru.fenvinor.tv.app.internal.di.modules

import okhttp3.logging.HttpLoggingInterceptor

import toothpick.Factory
import toothpick.Scope

class `TvNonAuthModule$ApmApiClientFactoryProvider__Factory` :
    Factory<TvNonAuthModule.ApmApiClientFactoryProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.ApmApiClientFactoryProvider {
    val targetScope = getTargetScope(scope)
    // The interceptor is resolved each time a new provider is created; with the module's
    // providesSingleton binding, that normally happens once per binding.
    val loggingInterceptor = targetScope.getInstance(HttpLoggingInterceptor::class.java)
    return TvNonAuthModule.ApmApiClientFactoryProvider(loggingInterceptor)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
