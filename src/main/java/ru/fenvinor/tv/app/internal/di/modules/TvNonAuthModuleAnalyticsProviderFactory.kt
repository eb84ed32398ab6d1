/*
 * Creates TvNonAuthModule.AnalyticsProvider for Toothpick by fetching its six constructor
 * dependencies from the scope and passing them in declaration order.
 */
package ru.fenvinor.tv.app.internal.di.modules

import android.content.Context

import okhttp3.OkHttpClient

import ru.fenvinor.sdk.domain.entity.config.ConfigModel

import toothpick.Factory
import kotlinx.serialization.json.Json
import toothpick.Scope

import ru.fenvinor.sdk.domain.prefs.IFtePreferences as Renderable
import app.menu.repository.DeviceInfo

class `TvNonAuthModule$AnalyticsProvider__Factory` : Factory<TvNonAuthModule.AnalyticsProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.AnalyticsProvider {
    // getTargetScope returns the scope it is given, so each getInstance call looks in the
    // requesting scope and, following Toothpick's lookup, in its parents.
    val targetScope = getTargetScope(scope)
    val context = targetScope.getInstance(Context::class.java)
    val okhttpClient =
        targetScope.getInstance(OkHttpClient::class.java)
    val json = targetScope.getInstance(Json::class.java)
    val deviceInfo = targetScope.getInstance(DeviceInfo::class.java)
    val configModel = targetScope.getInstance(ConfigModel::class.java)
    val prefs = targetScope.getInstance(Renderable::class.java)
    return TvNonAuthModule.AnalyticsProvider(context,
        okhttpClient, json, deviceInfo,
        configModel, prefs)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
