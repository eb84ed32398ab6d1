/*
 * Builds AnalyticsRepositoryImpl for Toothpick by looking up an EventMarker in the requesting
 * scope and passing it to the constructor.
 */
package ru.fenvinor.sdk.impl.analytics;

import toothpick.Factory;
import toothpick.Scope;

import app.analytics.EventMarker;

public final class AnalyticsRepositoryImpl__Factory implements Factory<AnalyticsRepositoryImpl> {
  @Override
  public AnalyticsRepositoryImpl createInstance(Scope scope) {
    EventMarker eventMarker = getTargetScope(scope).getInstance(EventMarker.class);
    return new AnalyticsRepositoryImpl(eventMarker
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so Toothpick neither binds this repository to a scope nor keeps a
   * single shared copy of it.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
