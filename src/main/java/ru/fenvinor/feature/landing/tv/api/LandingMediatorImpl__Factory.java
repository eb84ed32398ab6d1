/*
 * Gives Toothpick a way to build LandingMediatorImpl with its no-argument constructor, without
 * reading any binding from the scope. Every flag is false, so the result carries no scope,
 * singleton or releasable marking.
 */
package ru.fenvinor.feature.landing.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class LandingMediatorImpl__Factory implements Factory<LandingMediatorImpl> {
  @Override
  public LandingMediatorImpl createInstance(Scope scope) {
    return new LandingMediatorImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
