/*
 * Creates a SearchUseCase for Toothpick from three dependencies resolved in the given scope: a
 * SearchRepository, a CatalogueRepository and a CatalogueEntityDomainConverter. Each annotation
 * flag returns false, so Toothpick neither caches the use case nor ties it to a specific scope.
 */
package ru.fenvinor.sdk.domain.usecase.search;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.CatalogueRepository;
import app.menu.repository.SearchRepository;

public final class SearchUseCase__Factory implements Factory<SearchUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public SearchUseCase createInstance(Scope scope) {
    // All three lookups use this single target scope, so they share one resolution chain.
    Scope targetScope = getTargetScope(scope);
    SearchRepository searchRepository = targetScope.getInstance(app.menu.repository.SearchRepository.class);
    CatalogueRepository catalogueRepository = targetScope.getInstance(app.menu.repository.CatalogueRepository.class);
    CatalogueEntityDomainConverter catalogueEntityDomainConverter = targetScope.getInstance(ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter.class);
    // The constructor takes the three values in the order they were resolved: search repository,
    // catalogue repository, then converter.
    return new SearchUseCase(searchRepository, catalogueRepository, catalogueEntityDomainConverter);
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
   * The scope is returned unchanged, so every dependency above is found relative to the requesting
   * scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
