/*
 * Supplies AuthPreferences to Toothpick by wrapping the SharedPreferences taken from the
 * requesting scope. All five flag methods return false, so the library is not asked to keep one
 * shared AuthPreferences per scope or to release it.
 */
package ru.fenvinor.sdk.impl.preferences;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthPreferences__Factory implements Factory<AuthPreferences> {
  @Override
  @SuppressWarnings("unchecked")
  public AuthPreferences createInstance(Scope scope) {
    // The lookup uses the calling scope, returned unchanged by getTargetScope, so
    // SharedPreferences must be bound there or in an ancestor.
    SharedPreferences sharedPreferences = (android.content.SharedPreferences) getTargetScope(scope).getInstance(android.content.SharedPreferences.class);
    return new AuthPreferences(sharedPreferences);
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
