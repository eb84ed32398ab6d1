package ru.fenvinor.feature.splash.tv.api;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SplashMediatorImpl: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class SplashMediatorImpl__Factory implements Factory<SplashMediatorImpl> {
  @Override
  public SplashMediatorImpl createInstance(Scope scope) {
    return new SplashMediatorImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
