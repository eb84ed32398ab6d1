/*
 * Builds SportClickDelegateImpl for Toothpick from a SettingsTabProvider and an EventMarker, both
 * resolved in the caller's scope. Every annotation query returns false, so Toothpick neither
 * scopes nor caches the delegate.
 */
package ru.fenvinor.feature.sport.tv.presentation.delegate;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.SettingsTabProvider;
import app.analytics.EventMarker;

public final class SportClickDelegateImpl__Factory implements Factory<SportClickDelegateImpl> {
  @Override
  public SportClickDelegateImpl createInstance(Scope scope) {
    // Resolving from getTargetScope keeps both lookups in the same scope the delegate is requested
    // from.
    Scope targetScope = getTargetScope(scope);
    SettingsTabProvider settingsTabProvider = targetScope.getInstance(SettingsTabProvider.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    // If either lookup throws, the failure propagates before the constructor runs.
    return new SportClickDelegateImpl(
        settingsTabProvider,
        eventMarker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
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
