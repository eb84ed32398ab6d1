/*
 * Supplies FtePreferences to Toothpick, wrapping the SharedPreferences taken from the requesting
 * scope. All flag methods return false, so the library is not told to hold the result as a
 * singleton or scoped value or to release it.
 */
package ru.fenvinor.sdk.impl.preferences;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class FtePreferences__Factory implements Factory<FtePreferences> {
  @Override
  @SuppressWarnings("unchecked")
  public FtePreferences createInstance(Scope scope) {
    // The lookup is made in the calling scope, which getTargetScope returns unchanged, so
    // SharedPreferences must be bound there or higher up.
    SharedPreferences sharedPreferences = (android.content.SharedPreferences) getTargetScope(scope).getInstance(android.content.SharedPreferences.class);
    return new FtePreferences(sharedPreferences);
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
