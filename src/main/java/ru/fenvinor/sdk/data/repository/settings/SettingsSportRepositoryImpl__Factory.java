/*
 * Produces a SettingsSportRepositoryImpl for Toothpick from the sport preferences found in the
 * requesting scope. With all flags false, every lookup of the repository runs createInstance
 * again.
 */
package ru.fenvinor.sdk.data.repository.settings;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Reportable;

public final class SettingsSportRepositoryImpl__Factory implements Factory<SettingsSportRepositoryImpl> {
  @Override
  public SettingsSportRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The preferences are resolved before construction. A missing binding surfaces here as a
    // Toothpick error rather than inside the repository.
    ru.fenvinor.sdk.domain.prefs.ISportPreferences reportable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.ISportPreferences.class);
    return new SettingsSportRepositoryImpl(reportable);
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
