/*
 * Lets Toothpick create MainMediatorImpl through its no-argument constructor, reading nothing from
 * the scope. Every flag method returns false, so no scope, singleton or releasable handling
 * applies.
 */
package ru.fenvinor.feature.main.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class MainMediatorImpl__Factory implements Factory<MainMediatorImpl> {
  @Override
  public MainMediatorImpl createInstance(Scope scope) {
    return new MainMediatorImpl();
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
