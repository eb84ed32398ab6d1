/*
 * Supplies SubscriptionPreferences to Toothpick by giving its constructor the SharedPreferences
 * resolved from the requesting scope. With every annotation flag false, the library is not asked
 * to keep a shared copy per scope or as a singleton, nor to release one.
 */
package ru.fenvinor.sdk.impl.preferences;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionPreferences__Factory implements Factory<SubscriptionPreferences> {
  @Override
  @SuppressWarnings("unchecked")
  public SubscriptionPreferences createInstance(Scope scope) {
    // getTargetScope passes the incoming scope straight through, so SharedPreferences must be
    // bound in that scope or one of its ancestors.
    SharedPreferences sharedPreferences = (android.content.SharedPreferences) getTargetScope(scope).getInstance(android.content.SharedPreferences.class);
    return new SubscriptionPreferences(sharedPreferences);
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
