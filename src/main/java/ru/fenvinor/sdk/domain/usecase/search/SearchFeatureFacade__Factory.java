/*
 * Combines the two search use cases into a SearchFeatureFacade, resolving each from the given
 * Toothpick scope. All annotation flags are false, so the facade itself is rebuilt on each unbound
 * request.
 */
package ru.fenvinor.sdk.domain.usecase.search;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchFeatureFacade__Factory implements Factory<SearchFeatureFacade> {
  @Override
  @SuppressWarnings("unchecked")
  public SearchFeatureFacade createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unless a module binds them, these two lookups go through the grouped-search and top-search
    // factories, which fetch their own repository and converter.
    RequestGroupedSearchUseCase requestGroupedSearchUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.search.RequestGroupedSearchUseCase.class);
    RequestTopSearchUseCase requestTopSearchUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.search.RequestTopSearchUseCase.class);
    return new SearchFeatureFacade(requestGroupedSearchUseCase, requestTopSearchUseCase);
  }

  /**
   * Returns false, so a facade built here is not shared between requests.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  /**
   * Both use cases are resolved from the caller's own scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
