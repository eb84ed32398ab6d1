/*
 * Creates TvNonAuthModule.ScreenApiStatusResponseListenerProvider for Toothpick with the
 * RemoteLogger taken from the requesting scope.
 */
package ru.fenvinor.tv.app.internal.di.modules

import toothpick.Factory
import toothpick.Scope

import app.analytics.logger.RemoteLogger

class `TvNonAuthModule$ScreenApiStatusResponseListenerProvider__Factory` :
    Factory<TvNonAuthModule.ScreenApiStatusResponseListenerProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.ScreenApiStatusResponseListenerProvider {
    val targetScope = getTargetScope(scope)
    // RemoteLogger resolves through UserLoggerManagerProvider, which returns the instance in
    // LoggerHolder.storage when one is already there. In that case the switcher wraps the existing
    // logger rather than a fresh one.
    val userLoggerManager = targetScope.getInstance(RemoteLogger::class.java)
    return TvNonAuthModule.ScreenApiStatusResponseListenerProvider(userLoggerManager)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
