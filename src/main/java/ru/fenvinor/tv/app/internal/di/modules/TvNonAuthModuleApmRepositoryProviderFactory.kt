/*
 * Creates TvNonAuthModule.ApmRepositoryProvider for Toothpick, resolving all twelve constructor
 * arguments from the requesting scope in the order the constructor declares them.
 */
package ru.fenvinor.tv.app.internal.di.modules

import ru.fenvinor.sdk.data.api.ApmApi
import ru.fenvinor.sdk.data.api.NonAuthScreenApi

import toothpick.Factory
import toothpick.Scope

import app.scope.device.DeviceConfigScope
import app.serialization.codec.ContentPayload
import app.network.tls.RequestMarker
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import app.menu.repository.DeviceInfo

class `TvNonAuthModule$ApmRepositoryProvider__Factory` : Factory<TvNonAuthModule.ApmRepositoryProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.ApmRepositoryProvider {
    val targetScope = getTargetScope(scope)
    // The three Strings share one type and differ only by name, so each must be bound under
    // exactly "client_type", "apm_secret_value" or "client_id". Swapping the names, or their
    // argument positions below, would still compile but would hand the wrong value to the
    // repository.
    val clientType = targetScope.getInstance(String::class.java, "client_type")
    val secretValue = targetScope.getInstance(String::class.java, "apm_secret_value")
    val apmClientId = targetScope.getInstance(String::class.java, "client_id")
    val deviceInfo = targetScope.getInstance(DeviceInfo::class.java)
    val database = targetScope.getInstance(ContentPayload::class.java)
    // The NonAuthScreenApi, ApmApi and RequestMarker lookups each run their own module provider.
    // Creating this provider first therefore builds the login client chain, the APM client and the
    // analytics listener.
    val nonAuthScreenApi = targetScope.getInstance(NonAuthScreenApi::class.java)
    val apmApi = targetScope.getInstance(ApmApi::class.java)
    val loginListener = targetScope.getInstance(RequestMarker::class.java)
    val apmProvider = targetScope.getInstance(DeviceConfigScope::class.java)
    // Cacheable, Dismissible and Focusable are import aliases of IAuthPreferences,
    // IGlobalPreferences and IUserPreferences.
    val authDataSource = targetScope.getInstance(Cacheable::class.java)
    val globalDataSource = targetScope.getInstance(Dismissible::class.java)
    val userDataSource = targetScope.getInstance(Focusable::class.java)
    return TvNonAuthModule.ApmRepositoryProvider(clientType, secretValue,
        apmClientId, deviceInfo, database,
        nonAuthScreenApi, apmApi, loginListener,
        apmProvider, authDataSource, globalDataSource,
        userDataSource)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
