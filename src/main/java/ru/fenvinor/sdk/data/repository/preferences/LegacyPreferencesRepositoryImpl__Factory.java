/*
 * Builds a LegacyPreferencesRepositoryImpl from the object bound to Switchable in the caller's
 * scope, narrowed to the type its constructor expects. All annotation flags are false, so each
 * request creates a new repository.
 */
package ru.fenvinor.sdk.data.repository.preferences;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Switchable;

public final class LegacyPreferencesRepositoryImpl__Factory implements Factory<LegacyPreferencesRepositoryImpl> {
  @Override
  public LegacyPreferencesRepositoryImpl createInstance(Scope scope) {
    Switchable switchable = getTargetScope(scope).getInstance(Switchable.class);
    // Whatever is bound to Switchable must also be an x0.a.r.c.prefs.ChannelPrefs, or this cast
    // throws ClassCastException at creation time.
    return new LegacyPreferencesRepositoryImpl((x0.a.r.c.prefs.ChannelPrefs) switchable);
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
