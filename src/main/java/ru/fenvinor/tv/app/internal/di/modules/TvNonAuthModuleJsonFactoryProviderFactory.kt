/*
 * Creates TvNonAuthModule.JsonFactoryProvider for Toothpick from the shared Json, the MediaType
 * and the EventMarker in the requesting scope.
 */
package ru.fenvinor.tv.app.internal.di.modules

import okhttp3.MediaType

import toothpick.Factory
import kotlinx.serialization.json.Json
import toothpick.Scope

import app.analytics.EventMarker

class `TvNonAuthModule$JsonFactoryProvider__Factory` : Factory<TvNonAuthModule.JsonFactoryProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.JsonFactoryProvider {
    val targetScope = getTargetScope(scope)
    val json = targetScope.getInstance(Json::class.java)
    val mediaType = targetScope.getInstance(MediaType::class.java)
    // Asking for EventMarker runs AnalyticsProvider through its module binding, so the
    // AnalyticsTrackerImpl exists before get wraps it in a RequestTimingTracker.
    val analytics = targetScope.getInstance(EventMarker::class.java)
    return TvNonAuthModule.JsonFactoryProvider(json, mediaType,
        analytics)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The flag is false here; whether get's result is cached depends only on how the provider is
   * bound.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
