/*
 * Supplies UserPreferences to Toothpick, wrapping the SharedPreferences taken from the requesting
 * scope. All five flag methods return false, so the library gets no request to cache the result as
 * a singleton or scoped instance, or to release it.
 */
package ru.fenvinor.sdk.impl.preferences;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class UserPreferences__Factory implements Factory<UserPreferences> {
  @Override
  @SuppressWarnings("unchecked")
  public UserPreferences createInstance(Scope scope) {
    // The lookup is done in the calling scope that getTargetScope returns unchanged, so
    // SharedPreferences must be bound there or above.
    SharedPreferences sharedPreferences = (android.content.SharedPreferences) getTargetScope(scope).getInstance(android.content.SharedPreferences.class);
    return new UserPreferences(sharedPreferences);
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
