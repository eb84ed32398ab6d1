/*
 * Produces a RequestTopSearchUseCase for Toothpick by resolving a SearchRepository and a
 * CatalogueEntityDomainConverter from the supplied scope. The annotation flags are all false, so
 * the instance is neither cached nor bound to a named scope.
 */
package ru.fenvinor.sdk.domain.usecase.search;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SearchRepository;

public final class RequestTopSearchUseCase__Factory implements Factory<RequestTopSearchUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public RequestTopSearchUseCase createInstance(Scope scope) {
    // Both dependencies are resolved here before construction; if either lookup fails, no use case
    // is built.
    Scope targetScope = getTargetScope(scope);
    SearchRepository searchRepository = targetScope.getInstance(app.menu.repository.SearchRepository.class);
    CatalogueEntityDomainConverter catalogueEntityDomainConverter = targetScope.getInstance(ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter.class);
    // The repository comes first and the converter second, matching the order in which they were
    // resolved.
    return new RequestTopSearchUseCase(searchRepository, catalogueEntityDomainConverter);
  }

  /**
   * Because this is false, Toothpick creates a new RequestTopSearchUseCase instead of reusing a
   * stored one.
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
