/*
 * Supplies AppMediatorImpl to Toothpick through its no-argument constructor, so the scope passed
 * to createInstance is never used to resolve dependencies.
 */
package ru.fenvinor.tv.app.internal.feature;

import toothpick.Factory;
import toothpick.Scope;

public final class AppMediatorImpl__Factory implements Factory<AppMediatorImpl> {
  @Override
  public AppMediatorImpl createInstance(Scope scope) {
    AppMediatorImpl appMediatorImpl = new AppMediatorImpl();
    return appMediatorImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This flag and the four after it all return false, so the library is not told to hold this
   * object as a singleton or scoped instance, or to release it.
   */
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
