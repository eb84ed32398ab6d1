/*
 * Creates a GlobalPreferencesRepositoryImpl around an IGlobalPreferences implementation resolved
 * from the caller's scope. With every annotation flag false, the repository is unscoped and
 * non-singleton, so Toothpick constructs a new one each time it is requested.
 */
package ru.fenvinor.sdk.data.repository.preferences;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Dismissible;

public final class GlobalPreferencesRepositoryImpl__Factory implements Factory<GlobalPreferencesRepositoryImpl> {
  @Override
  public GlobalPreferencesRepositoryImpl createInstance(Scope scope) {
    // The lookup uses the scope returned by getTargetScope, which is the argument itself, so that
    // scope must hold an IGlobalPreferences binding.
    ru.fenvinor.sdk.domain.prefs.IGlobalPreferences dismissible = getTargetScope(scope).getInstance(ru.fenvinor.sdk.domain.prefs.IGlobalPreferences.class);
    return new GlobalPreferencesRepositoryImpl(dismissible);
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
