/*
 * Supplies FteNavigation to Toothpick by wrapping the LandingNavigation bound under the name
 * "LANDING_NAVIGATION" in the requesting scope; no other dependency is read.
 */
package ru.fenvinor.feature.fte.tv.impl;

import toothpick.Factory;
import toothpick.Scope;

import app.nav.fragment.LandingNavigation;

@SuppressWarnings("ALL")
public final class FteNavigation__Factory implements Factory<FteNavigation> {
  @Override
  public FteNavigation createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name argument selects a named binding, so an unnamed LandingNavigation binding does not
    // satisfy this lookup, and the name string must match the one used when binding.
    return new FteNavigation(targetScope.getInstance(LandingNavigation.class, "LANDING_NAVIGATION"));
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
