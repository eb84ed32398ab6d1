/*
 * Lets Toothpick create KidsMediatorImpl through its no-argument constructor, taking nothing from
 * the scope. Each flag method returns false, so no scope, singleton or releasable handling applies
 * to the object it builds.
 */
package ru.fenvinor.feature.kids.tv.impl.api;

import toothpick.Factory;
import toothpick.Scope;

public final class KidsMediatorImpl__Factory implements Factory<ru.fenvinor.feature.kids.tv.impl.api.KidsMediatorImpl> {
  @Override
  public ru.fenvinor.feature.kids.tv.impl.api.KidsMediatorImpl createInstance(Scope scope) {
    return new ru.fenvinor.feature.kids.tv.impl.api.KidsMediatorImpl();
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
