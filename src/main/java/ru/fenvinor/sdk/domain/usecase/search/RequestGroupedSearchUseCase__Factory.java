/*
 * Builds a RequestGroupedSearchUseCase for Toothpick from two dependencies taken from the same
 * scope: a SearchRepository and a CatalogueEntityDomainConverter. Every annotation flag returns
 * false, so each unbound request constructs a new use case.
 */
package ru.fenvinor.sdk.domain.usecase.search;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SearchRepository;

public final class RequestGroupedSearchUseCase__Factory implements Factory<RequestGroupedSearchUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public RequestGroupedSearchUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups run against the same target scope, so the repository and the converter come
    // from a single consistent scope chain.
    SearchRepository searchRepository = targetScope.getInstance(app.menu.repository.SearchRepository.class);
    CatalogueEntityDomainConverter catalogueEntityDomainConverter = targetScope.getInstance(ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter.class);
    // The arguments are passed in the constructor's order, repository first and converter second.
    return new RequestGroupedSearchUseCase(searchRepository, catalogueEntityDomainConverter);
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
   * Returning the incoming scope unchanged keeps both dependency lookups in the caller's context.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
