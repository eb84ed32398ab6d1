/*
 * Builds a SettingsCountryRepositoryImpl on request from the Toothpick injector. createInstance
 * looks up the user preferences in the scope it is handed and passes them to the constructor.
 * Every annotation flag returns false, so the binding is unscoped and each request yields a new
 * repository.
 */
package ru.fenvinor.sdk.data.repository.settings;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Focusable;

public final class SettingsCountryRepositoryImpl__Factory implements Factory<SettingsCountryRepositoryImpl> {
  @Override
  public SettingsCountryRepositoryImpl createInstance(Scope scope) {
    // getTargetScope returns its argument, so the lookup below runs in the caller's scope and,
    // through it, in that scope's parents.
    Scope targetScope = getTargetScope(scope);
    ru.fenvinor.sdk.domain.prefs.IUserPreferences focusable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.IUserPreferences.class);
    return new SettingsCountryRepositoryImpl(focusable);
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
