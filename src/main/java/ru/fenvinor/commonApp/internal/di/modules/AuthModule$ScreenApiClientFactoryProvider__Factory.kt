/*
 * Supplies Toothpick with a ScreenApiClientFactoryProvider, resolving a logging interceptor, a
 * ScreenApiInterceptor and an EventMarker from the given scope. The annotation flags all return
 * false, so the provider is created fresh on demand and only the factory it yields is cached.
 */
package ru.fenvinor.commonApp.internal.di.modules

import app.network.interceptor.ScreenApiInterceptor
import app.analytics.EventMarker
import okhttp3.logging.HttpLoggingInterceptor
import toothpick.Factory
import toothpick.Scope

class `AuthModule$ScreenApiClientFactoryProvider__Factory` : Factory<AuthModule.ScreenApiClientFactoryProvider> {

  override fun createInstance(scope: Scope): AuthModule.ScreenApiClientFactoryProvider {

    return getTargetScope(scope).run {

      // Resolving ScreenApiInterceptor here goes through ErrorHandlerInterceptorProvider, so
      // building the client factory first builds the interceptor and all of its preference
      // dependencies.
      AuthModule.ScreenApiClientFactoryProvider(
      getInstance(HttpLoggingInterceptor::class.java),
      getInstance(ScreenApiInterceptor::class.java),
      getInstance(EventMarker::class.java)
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
