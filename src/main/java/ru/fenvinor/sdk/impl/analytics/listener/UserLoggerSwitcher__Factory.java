/*
 * Supplies UserLoggerSwitcher objects to Toothpick by wrapping a RemoteLogger taken from the
 * requesting scope. Every flag method returns false, so the library is not told to cache the
 * result as a singleton or as a scoped instance.
 */
package ru.fenvinor.sdk.impl.analytics.listener;

import toothpick.Factory;
import toothpick.Scope;

import app.analytics.logger.RemoteLogger;

public final class UserLoggerSwitcher__Factory implements Factory<UserLoggerSwitcher> {
  @Override
  @SuppressWarnings("unchecked")
  public UserLoggerSwitcher createInstance(Scope scope) {
    // The lookup goes through getTargetScope, which is just the calling scope, so RemoteLogger
    // must be bound there or in a parent scope.
    RemoteLogger remoteLogger = (app.analytics.logger.RemoteLogger) getTargetScope(scope).getInstance(app.analytics.logger.RemoteLogger.class);
    return new UserLoggerSwitcher(remoteLogger);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
