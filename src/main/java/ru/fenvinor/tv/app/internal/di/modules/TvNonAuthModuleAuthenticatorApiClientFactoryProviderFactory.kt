/*
 * Creates TvNonAuthModule.AuthenticatorApiClientFactoryProvider for Toothpick from the logging
 * interceptor, two named strings and the Dismissible preferences.
 */
package ru.fenvinor.tv.app.internal.di.modules

import okhttp3.logging.HttpLoggingInterceptor

import toothpick.Factory
import toothpick.Scope

import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
class `TvNonAuthModule$AuthenticatorApiClientFactoryProvider__Factory` :
    Factory<TvNonAuthModule.AuthenticatorApiClientFactoryProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.AuthenticatorApiClientFactoryProvider {
    val targetScope = getTargetScope(scope)
    val loggingInterceptor = targetScope.getInstance(HttpLoggingInterceptor::class.java)
    // Both values are Strings told apart only by their names, "auth_client_secret_value" and
    // "auth_client_version", and the constructor takes them in that order. Swapping either the
    // names or the arguments would pass the wrong value without a compile error.
    val clientSecretKey = targetScope.getInstance(String::class.java, "auth_client_secret_value")
    val clientVersion = targetScope.getInstance(String::class.java, "auth_client_version")
    val dataSource = targetScope.getInstance(Dismissible::class.java)
    return TvNonAuthModule.AuthenticatorApiClientFactoryProvider(loggingInterceptor,
        clientSecretKey, clientVersion, dataSource)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
