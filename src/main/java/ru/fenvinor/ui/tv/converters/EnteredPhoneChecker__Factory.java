/*
 * Toothpick factory that builds a new EnteredPhoneChecker on each createInstance call, resolving
 * its ResourceManager from the given scope. All five annotation checks return false, so the
 * factory reports no scope, singleton or releasable behaviour.
 */
package ru.fenvinor.ui.tv.converters;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

/** Factory for {@link ru.fenvinor.ui.tv.converters.EnteredPhoneChecker}. */
public final class EnteredPhoneChecker__Factory implements Factory<EnteredPhoneChecker> {

  /** Creates a new instance of {@link ru.fenvinor.ui.tv.converters.EnteredPhoneChecker}. */
  @Override
  public EnteredPhoneChecker createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the dependency is resolved in the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    ResourceManager param1 = targetScope.getInstance(ResourceManager.class);
    return new EnteredPhoneChecker(param1);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
