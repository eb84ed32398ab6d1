/*
 * Toothpick factory that builds CatalogueMediatorImpl with its no-argument constructor, so the
 * scope argument is never consulted.
 */
package ru.fenvinor.feature.catalogue.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class CatalogueMediatorImpl__Factory implements Factory<CatalogueMediatorImpl> {

  @Override
  public CatalogueMediatorImpl createInstance(Scope scope) {
    return new CatalogueMediatorImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation(){
    // All annotation flags are false, so no scope, singleton or releasable handling is requested
    // for this class.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation(){
    return false;
  }

  @Override
  public boolean hasScopeAnnotation(){
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation(){
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation(){
    return false;
  }
}
