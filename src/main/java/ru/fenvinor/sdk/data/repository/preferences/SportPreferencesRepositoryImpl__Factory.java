/*
 * Creates a SportPreferencesRepositoryImpl around an ISportPreferences implementation resolved
 * from the scope passed in. Every annotation flag is false, so Toothpick keeps no cached copy and
 * builds a fresh repository on each request.
 */
package ru.fenvinor.sdk.data.repository.preferences;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Reportable;

public final class SportPreferencesRepositoryImpl__Factory implements Factory<SportPreferencesRepositoryImpl> {
  @Override
  public SportPreferencesRepositoryImpl createInstance(Scope scope) {
    // The reportable variable holds the ISportPreferences binding and is the sole constructor
    // argument; without that binding getInstance throws.
    ru.fenvinor.sdk.domain.prefs.ISportPreferences reportable = getTargetScope(scope).getInstance(ru.fenvinor.sdk.domain.prefs.ISportPreferences.class);
    return new SportPreferencesRepositoryImpl(reportable);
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
