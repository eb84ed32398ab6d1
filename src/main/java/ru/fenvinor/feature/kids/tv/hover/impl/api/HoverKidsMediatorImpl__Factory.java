/*
 * Creates HoverKidsMediatorImpl with its no-argument constructor, leaving the scope unused. Its
 * flag methods report that the class has no scope, singleton or releasable marking.
 */
package ru.fenvinor.feature.kids.tv.hover.impl.api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class HoverKidsMediatorImpl__Factory implements Factory<HoverKidsMediatorImpl> {
  @Override
  public HoverKidsMediatorImpl createInstance(Scope scope) {
    // Each call returns a separate mediator, since nothing here keeps a previous one.
    return new HoverKidsMediatorImpl();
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
