/*
 * Supplies MyMoviesMediatorImpl to Toothpick by calling its empty constructor. The scope argument
 * goes unused, and every call produces a separate instance.
 */
package ru.fenvinor.feature.myMovies.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class MyMoviesMediatorImpl__Factory implements Factory<MyMoviesMediatorImpl> {
  @Override
  public MyMoviesMediatorImpl createInstance(Scope scope) {
    MyMoviesMediatorImpl myMoviesMediatorImpl = new MyMoviesMediatorImpl(
    );
    return myMoviesMediatorImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Since no annotation flag is set, the mediator is neither held in a scope nor kept as a
   * singleton by the injector.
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
