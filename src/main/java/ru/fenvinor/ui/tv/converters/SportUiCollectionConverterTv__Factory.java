/*
 * Toothpick factory that creates a fresh SportUiCollectionConverterTv on every createInstance
 * call. It resolves a ResourceManager and a GetServerTimeUseCase from the supplied scope. All five
 * annotation checks return false, so no scope, singleton or releasable handling is declared.
 */
package ru.fenvinor.ui.tv.converters;

import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

/** Factory for {@link ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv}. */
public final class SportUiCollectionConverterTv__Factory implements Factory<SportUiCollectionConverterTv> {

  /** Creates a new instance of {@link ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv}. */
  @Override
  public SportUiCollectionConverterTv createInstance(Scope scope) {
    // getTargetScope is the identity here, so both lookups use the scope the caller passed in.
    Scope targetScope = getTargetScope(scope);
    ResourceManager param1 = targetScope.getInstance(ResourceManager.class);
    GetServerTimeUseCase param2 = targetScope.getInstance(GetServerTimeUseCase.class);
    // Arguments go in constructor order: ResourceManager first, then GetServerTimeUseCase.
    return new SportUiCollectionConverterTv(param1, param2);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
