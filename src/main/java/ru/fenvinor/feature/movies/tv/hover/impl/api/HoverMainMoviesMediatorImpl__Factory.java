/*
 * Lets Toothpick create HoverMainMoviesMediatorImpl through its no-argument constructor, so
 * createInstance reads nothing from the scope and returns a fresh object on each call.
 */
package ru.fenvinor.feature.movies.tv.hover.impl.api;

import toothpick.Factory;
import toothpick.Scope;

public final class HoverMainMoviesMediatorImpl__Factory implements Factory<HoverMainMoviesMediatorImpl> {
  @Override
  public HoverMainMoviesMediatorImpl createInstance(Scope scope) {
    HoverMainMoviesMediatorImpl hoverMainMoviesMediatorImpl = new HoverMainMoviesMediatorImpl(
    );
    return hoverMainMoviesMediatorImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation flag is false, so the injector treats the mediator as unscoped and keeps no
   * single shared copy.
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
