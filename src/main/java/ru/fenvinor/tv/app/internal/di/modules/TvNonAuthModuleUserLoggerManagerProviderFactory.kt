/*
 * Creates TvNonAuthModule.UserLoggerManagerProvider for Toothpick, resolving its seven
 * dependencies from the requesting scope and passing them in constructor order.
 */
package ru.fenvinor.tv.app.internal.di.modules

import android.content.Context

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import ru.fenvinor.sdk.domain.entity.config.ConfigModel

import toothpick.Factory
import toothpick.Scope

import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import app.menu.repository.DeviceInfo

class `TvNonAuthModule$UserLoggerManagerProvider__Factory` :
    Factory<TvNonAuthModule.UserLoggerManagerProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.UserLoggerManagerProvider {
    val targetScope = getTargetScope(scope)
    // The OkHttpClient fetched here serves only as a template: the provider copies its settings
    // and replaces its interceptors, so interceptors on this client never reach the logger's
    // client.
    val okhttpClient = targetScope.getInstance(OkHttpClient::class.java)
    val loggingInterceptor = targetScope.getInstance(HttpLoggingInterceptor::class.java)
    val context = targetScope.getInstance(Context::class.java)
    val authDataSource = targetScope.getInstance(Cacheable::class.java)
    val userDataSource = targetScope.getInstance(Focusable::class.java)
    val deviceInfo = targetScope.getInstance(DeviceInfo::class.java)
    // All seven dependencies are resolved even when LoggerHolder.storage already holds a logger,
    // because the cache check happens later, inside the provider's get.
    val configModel = targetScope.getInstance(ConfigModel::class.java)
    return TvNonAuthModule.UserLoggerManagerProvider(okhttpClient,
        loggingInterceptor, context,
        authDataSource, userDataSource, deviceInfo,
        configModel)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five flags are false; the providesSingleton binding in the module, not this factory,
   * limits get to one call per binding.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
