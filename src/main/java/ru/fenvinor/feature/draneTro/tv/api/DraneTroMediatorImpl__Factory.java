/*
 * Supplies Toothpick with DraneTroMediatorImpl instances. Every annotation query answers false, so
 * the mediator is neither bound to a scope nor kept as a singleton.
 */
package ru.fenvinor.feature.draneTro.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class DraneTroMediatorImpl__Factory implements Factory<DraneTroMediatorImpl> {
  @Override
  public DraneTroMediatorImpl createInstance(Scope scope) {
    // The scope argument is never read because the constructor takes no dependencies, so any scope
    // can build one.
    return new DraneTroMediatorImpl();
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
