/*
 * Supplies DeviceExtrasPreferences to Toothpick by handing its constructor the SharedPreferences
 * resolved from the requesting scope. All flag methods report false, so nothing here asks the
 * library to cache the object per scope, as a singleton or as releasable.
 */
package ru.fenvinor.sdk.impl.preferences;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceExtrasPreferences__Factory implements Factory<DeviceExtrasPreferences> {
  @Override
  @SuppressWarnings("unchecked")
  public DeviceExtrasPreferences createInstance(Scope scope) {
    // Resolution happens in the caller's own scope, since getTargetScope returns it as is, so a
    // SharedPreferences binding must exist there or above it.
    SharedPreferences sharedPreferences = (android.content.SharedPreferences) getTargetScope(scope).getInstance(android.content.SharedPreferences.class);
    return new DeviceExtrasPreferences(sharedPreferences);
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
