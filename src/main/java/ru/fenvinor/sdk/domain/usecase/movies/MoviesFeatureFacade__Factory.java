/*
 * Creates MoviesFeatureFacade instances for Toothpick by resolving a GetCatalogueRowItemsUseCase
 * from the caller's scope and passing it as the sole constructor argument. With getTargetScope
 * returning its argument and all five annotation flags false, a new facade is built on every
 * createInstance call.
 */
package ru.fenvinor.sdk.domain.usecase.movies;

import toothpick.Factory;
import toothpick.Scope;

public final class MoviesFeatureFacade__Factory implements Factory<ru.fenvinor.sdk.domain.usecase.movies.MoviesFeatureFacade> {
  @Override
  public MoviesFeatureFacade createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Any exception from this lookup propagates out, so no facade is ever returned without its
    // catalogue use case.
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.catalogue.GetCatalogueRowItemsUseCase getCatalogueRowItemsUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.catalogue.GetCatalogueRowItemsUseCase.class);
    ru.fenvinor.sdk.domain.usecase.movies.MoviesFeatureFacade moviesFeatureFacade = new ru.fenvinor.sdk.domain.usecase.movies.MoviesFeatureFacade(getCatalogueRowItemsUseCase);
    return moviesFeatureFacade;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
