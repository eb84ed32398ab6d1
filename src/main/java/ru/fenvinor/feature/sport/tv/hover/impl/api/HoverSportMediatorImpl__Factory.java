package ru.fenvinor.feature.sport.tv.hover.impl.api;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for HoverSportMediatorImpl: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class HoverSportMediatorImpl__Factory implements Factory<HoverSportMediatorImpl> {
  @Override
  public HoverSportMediatorImpl createInstance(Scope scope) {
    return new HoverSportMediatorImpl();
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
