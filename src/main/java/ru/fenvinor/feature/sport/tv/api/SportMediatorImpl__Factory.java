package ru.fenvinor.feature.sport.tv.api;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SportMediatorImpl: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class SportMediatorImpl__Factory implements Factory<SportMediatorImpl> {
  @Override
  public SportMediatorImpl createInstance(Scope scope) {
    return new SportMediatorImpl();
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
