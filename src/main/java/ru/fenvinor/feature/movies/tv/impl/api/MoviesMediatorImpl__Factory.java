/*
 * Creates MoviesMediatorImpl for Toothpick with its no-argument constructor. Nothing is read from
 * the scope, and each createInstance call returns a new mediator.
 */
package ru.fenvinor.feature.movies.tv.impl.api;

import toothpick.Factory;
import toothpick.Scope;

public final class MoviesMediatorImpl__Factory implements Factory<MoviesMediatorImpl> {
  @Override
  public MoviesMediatorImpl createInstance(Scope scope) {
    MoviesMediatorImpl moviesMediatorImpl = new MoviesMediatorImpl(
    );
    return moviesMediatorImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags return false, so the injector applies no scope, singleton or release handling to the
   * mediator.
   */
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
