/*
 * Creates FteMediatorImpl through its no-argument constructor and never reads the scope, so no
 * dependencies are injected; all flag methods return false.
 */
package ru.fenvinor.feature.fte.tv.impl.api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FteMediatorImpl__Factory implements Factory<FteMediatorImpl> {
  @Override
  public FteMediatorImpl createInstance(Scope scope) {
    // A new mediator on each call, and nothing in this factory makes callers share a single
    // instance.
    return new FteMediatorImpl();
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
