/*
 * Creates a GetCatalogueRowItemsUseCase for Toothpick from a CollectionListRepository and a
 * CatalogueEntityDomainConverter in the given scope. All annotation flags are false, so the result
 * is unscoped and not cached.
 */
package ru.fenvinor.sdk.domain.usecase.catalogue;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.CollectionListRepository;

@SuppressWarnings({ "unchecked" })
public final class GetCatalogueRowItemsUseCase__Factory implements Factory<GetCatalogueRowItemsUseCase> {
  @Override
  public GetCatalogueRowItemsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike the other catalogue use cases, this one depends on CollectionListRepository, not
    // CatalogueRepository. Both the repository and the converter must be resolvable from this
    // scope.
    Object collectionListRepository0 = targetScope.getInstance(CollectionListRepository.class);
    Object catalogueEntityDomainConverter0 = targetScope.getInstance(CatalogueEntityDomainConverter.class);
    return new GetCatalogueRowItemsUseCase((CollectionListRepository) collectionListRepository0, (CatalogueEntityDomainConverter) catalogueEntityDomainConverter0);
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope unchanged makes both lookups in createInstance use the scope doing the
    // injection.
    return scope;
  }
}
