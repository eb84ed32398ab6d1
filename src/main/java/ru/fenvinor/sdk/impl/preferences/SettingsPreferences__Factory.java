/*
 * Supplies SettingsPreferences to Toothpick by wrapping the SharedPreferences found in the
 * requesting scope. Each flag method returns false, so the library treats the created object as
 * neither singleton nor scoped, and nothing here marks it releasable.
 */
package ru.fenvinor.sdk.impl.preferences;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsPreferences__Factory implements Factory<SettingsPreferences> {
  @Override
  @SuppressWarnings("unchecked")
  public SettingsPreferences createInstance(Scope scope) {
    // getTargetScope yields the same scope, so SharedPreferences needs to be bound in it or in a
    // parent for this lookup to work.
    SharedPreferences sharedPreferences = (android.content.SharedPreferences) getTargetScope(scope).getInstance(android.content.SharedPreferences.class);
    return new SettingsPreferences(sharedPreferences);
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
