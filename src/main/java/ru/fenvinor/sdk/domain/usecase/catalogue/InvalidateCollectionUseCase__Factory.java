/*
 * Creates an InvalidateCollectionUseCase for Toothpick from the CatalogueRepository in the given
 * scope. Both the PurchaseUseCase and CatalogueFeatureFacade factories request this type.
 */
package ru.fenvinor.sdk.domain.usecase.catalogue;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.CatalogueRepository;

@SuppressWarnings({ "unchecked" })
public final class InvalidateCollectionUseCase__Factory implements Factory<InvalidateCollectionUseCase> {
  @Override
  public InvalidateCollectionUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object catalogueRepository0 = targetScope.getInstance(CatalogueRepository.class);
    // This catalogue use case takes the repository alone, without the entity converter the other
    // catalogue factories pass.
    return new InvalidateCollectionUseCase((CatalogueRepository) catalogueRepository0);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False means no shared instance is kept by this factory, so each requesting factory gets its
    // own object.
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
    return scope;
  }
}
