/*
 * Creates TvNonAuthModule.LoginListenerProvider for Toothpick, with the EventMarker from the
 * requesting scope as its only dependency.
 */
package ru.fenvinor.tv.app.internal.di.modules

import toothpick.Factory
import toothpick.Scope

import app.analytics.EventMarker

class `TvNonAuthModule$LoginListenerProvider__Factory` : Factory<TvNonAuthModule.LoginListenerProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.LoginListenerProvider {
    val targetScope = getTargetScope(scope)
    // EventMarker resolves through AnalyticsProvider's singleton binding. When both are resolved
    // in the same scope, this listener and the JSON converter wrap the same tracker instance.
    val analytics = targetScope.getInstance(EventMarker::class.java)
    return TvNonAuthModule.LoginListenerProvider(analytics)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
