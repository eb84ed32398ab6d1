/*
 * Supplies SportPreferences to Toothpick, built around the SharedPreferences from the requesting
 * scope. All flag methods return false, so no singleton, scope or release behaviour is requested
 * from the library for these objects.
 */
package ru.fenvinor.sdk.impl.preferences;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class SportPreferences__Factory implements Factory<SportPreferences> {
  @Override
  @SuppressWarnings("unchecked")
  public SportPreferences createInstance(Scope scope) {
    // The lookup runs in the scope passed in, since getTargetScope returns it unchanged, so
    // SharedPreferences must be reachable from it.
    SharedPreferences sharedPreferences = (android.content.SharedPreferences) getTargetScope(scope).getInstance(android.content.SharedPreferences.class);
    return new SportPreferences(sharedPreferences);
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
