/*
 * Toothpick factory that creates a new HoverMoviesCellsUiConverterProxy per createInstance call.
 * It pulls a ResourceManager and a GetServerTimeUseCase from the provided scope and passes them to
 * the constructor. All five annotation checks return false, so no scope, singleton or releasable
 * handling applies.
 */
package ru.fenvinor.ui.tv.hover.presentation.movies.converters;

import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

/** Factory for {@link ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesCellsUiConverterProxy}. */
public final class HoverMoviesCellsUiConverterProxy__Factory implements Factory<HoverMoviesCellsUiConverterProxy> {

  /** Creates a new instance of {@link ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesCellsUiConverterProxy}. */
  @Override
  public HoverMoviesCellsUiConverterProxy createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so both dependencies resolve where the caller
    // asked.
    Scope targetScope = getTargetScope(scope);
    ResourceManager param1 = targetScope.getInstance(ResourceManager.class);
    GetServerTimeUseCase param2 = targetScope.getInstance(GetServerTimeUseCase.class);
    // The order matches the constructor: ResourceManager, then GetServerTimeUseCase.
    return new HoverMoviesCellsUiConverterProxy(param1, param2);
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
