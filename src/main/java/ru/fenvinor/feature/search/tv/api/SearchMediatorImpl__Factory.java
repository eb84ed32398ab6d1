/*
 * Gives Toothpick a way to create SearchMediatorImpl through its no-argument constructor, so the
 * scope passed in is never read.
 */
package ru.fenvinor.feature.search.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchMediatorImpl__Factory implements Factory<SearchMediatorImpl> {

  @Override
  public SearchMediatorImpl createInstance(Scope scope) {
    // Each call returns a fresh mediator, because this factory holds no cached instance.
    return new SearchMediatorImpl();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
