/*
 * Creates TvNonAuthModule.LoginApiClientFactoryProvider for Toothpick, resolving four preference
 * sources, Json, the logging interceptor and the response listener from the requesting scope.
 */
package ru.fenvinor.tv.app.internal.di.modules

import okhttp3.logging.HttpLoggingInterceptor

import toothpick.Factory
import kotlinx.serialization.json.Json
import toothpick.Scope

import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusResponseListener
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import ru.fenvinor.sdk.domain.prefs.ISportPreferences as Reportable
class `TvNonAuthModule$LoginApiClientFactoryProvider__Factory` :
    Factory<TvNonAuthModule.LoginApiClientFactoryProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.LoginApiClientFactoryProvider {
    val targetScope = getTargetScope(scope)
    // Cacheable, Dismissible, Focusable and Reportable are aliases of the auth, global, user and
    // sport preference interfaces, and each is looked up by type alone.
    val authDataSource = targetScope.getInstance(Cacheable::class.java)
    val globalDataSource = targetScope.getInstance(Dismissible::class.java)
    val userDataSource = targetScope.getInstance(Focusable::class.java)
    val sportSettingsDataSource = targetScope.getInstance(Reportable::class.java)
    val json = targetScope.getInstance(Json::class.java)
    val loggingInterceptor = targetScope.getInstance(HttpLoggingInterceptor::class.java)
    // This lookup resolves through ScreenApiStatusResponseListenerProvider, which needs
    // RemoteLogger. Creating this provider therefore also creates the RemoteLogger, or reuses the
    // one held in LoggerHolder.
    val userLoggerSwitcher = targetScope.getInstance(ScreenApiStatusResponseListener::class.java)
    // Arguments follow the constructor order; the four preference types differ, so putting them in
    // the wrong order would fail to compile.
    return TvNonAuthModule.LoginApiClientFactoryProvider(authDataSource,
        globalDataSource, userDataSource, sportSettingsDataSource,
        json, loggingInterceptor, userLoggerSwitcher)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
