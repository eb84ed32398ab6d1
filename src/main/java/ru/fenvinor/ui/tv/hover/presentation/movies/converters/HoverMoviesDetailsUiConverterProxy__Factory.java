/*
 * Toothpick factory that builds a fresh HoverMoviesDetailsUiConverterProxy on every createInstance
 * call. It resolves a ResourceManager and a GetServerTimeUseCase from the given scope before
 * construction. All five annotation checks return false, so the factory reports no scope,
 * singleton or releasable behaviour.
 */
package ru.fenvinor.ui.tv.hover.presentation.movies.converters;

import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

/** Factory for {@link ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesDetailsUiConverterProxy}. */
public final class HoverMoviesDetailsUiConverterProxy__Factory implements Factory<HoverMoviesDetailsUiConverterProxy> {

  /** Creates a new instance of {@link ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesDetailsUiConverterProxy}. */
  @Override
  public HoverMoviesDetailsUiConverterProxy createInstance(Scope scope) {
    // getTargetScope returns its argument, so lookups happen in the scope supplied by the caller.
    Scope targetScope = getTargetScope(scope);
    ResourceManager param1 = targetScope.getInstance(ResourceManager.class);
    GetServerTimeUseCase param2 = targetScope.getInstance(GetServerTimeUseCase.class);
    // Both resolved values are passed positionally, ResourceManager first, as the constructor
    // expects.
    return new HoverMoviesDetailsUiConverterProxy(param1, param2);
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
