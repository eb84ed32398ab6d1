/*
 * Supplies PlaybackPreferences to Toothpick, built over the SharedPreferences resolved from the
 * requesting scope. Since all five annotation flags are false, the library receives no instruction
 * to cache the object per scope, keep it as a singleton or release it.
 */
package ru.fenvinor.sdk.impl.preferences;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaybackPreferences__Factory implements Factory<PlaybackPreferences> {
  @Override
  @SuppressWarnings("unchecked")
  public PlaybackPreferences createInstance(Scope scope) {
    // Resolved in the caller's scope, because getTargetScope passes it through, so a
    // SharedPreferences binding must be visible from there.
    SharedPreferences sharedPreferences = (android.content.SharedPreferences) getTargetScope(scope).getInstance(android.content.SharedPreferences.class);
    return new PlaybackPreferences(sharedPreferences);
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
