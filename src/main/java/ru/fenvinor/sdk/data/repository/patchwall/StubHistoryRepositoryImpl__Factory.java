/*
 * Supplies StubHistoryRepositoryImpl instances through Toothpick. The class has no dependencies,
 * so createInstance never consults the scope. All annotation flags are false, so each request
 * yields a new object.
 */
package ru.fenvinor.sdk.data.repository.patchwall;

import toothpick.Factory;
import toothpick.Scope;

public final class StubHistoryRepositoryImpl__Factory implements Factory<StubHistoryRepositoryImpl> {
  @Override
  public StubHistoryRepositoryImpl createInstance(Scope scope) {
    // The scope argument goes unused here because the no-argument constructor needs nothing
    // resolved.
    return new StubHistoryRepositoryImpl();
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
}
