/*
 * Supplies SettingsRepositoryImpl instances to Toothpick by resolving the settings preferences
 * from the requesting scope and passing them to the constructor. A new repository is produced on
 * every request, since no scope or singleton flag is set.
 */
package ru.fenvinor.sdk.data.repository.settings;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Resettable;

public final class SettingsRepositoryImpl__Factory implements Factory<SettingsRepositoryImpl> {
  @Override
  public SettingsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the only dependency, so the constructor must keep exactly one ISettingsPreferences
    // parameter for this call to compile.
    ru.fenvinor.sdk.domain.prefs.ISettingsPreferences resettable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.ISettingsPreferences.class);
    return new SettingsRepositoryImpl(resettable);
  }

  /**
   * Returning the scope unchanged is consistent with hasScopeAnnotation returning false, because
   * there is no annotated scope to redirect creation to.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
