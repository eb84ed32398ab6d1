/*
 * Creates the CatalogueFeatureFacade for Toothpick by resolving four use cases from this package
 * and ObserveUserActiveSubscriptionsUseCase from the subscriptions package. It passes them to the
 * constructor in lookup order. The request, get and observe use cases built by the sibling
 * factories each take a CatalogueRepository and a CatalogueEntityDomainConverter, while the
 * invalidate use case takes only the repository. Resolving the facade therefore pulls those
 * objects from the same scope as well.
 */
package ru.fenvinor.sdk.domain.usecase.catalogue;

import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveUserActiveSubscriptionsUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({ "unchecked" })
public final class CatalogueFeatureFacade__Factory implements Factory<CatalogueFeatureFacade> {
  @Override
  public CatalogueFeatureFacade createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object requestCollectionUseCase0 = targetScope.getInstance(RequestCollectionUseCase.class);
    Object getCollectionUseCase0 = targetScope.getInstance(GetCollectionUseCase.class);
    Object observeCollectionUseCase0 = targetScope.getInstance(ObserveCollectionUseCase.class);
    Object invalidateCollectionUseCase0 = targetScope.getInstance(InvalidateCollectionUseCase.class);
    // This is the only dependency from outside the catalogue package, so the scope must also be
    // able to supply the subscriptions use case.
    Object observeUserActiveSubscriptionsUseCase0 = targetScope.getInstance(ObserveUserActiveSubscriptionsUseCase.class);
    // Each cast fails with ClassCastException if the scope returns an object of another type for
    // that key.
    return new CatalogueFeatureFacade((RequestCollectionUseCase) requestCollectionUseCase0, (GetCollectionUseCase) getCollectionUseCase0, (ObserveCollectionUseCase) observeCollectionUseCase0, (InvalidateCollectionUseCase) invalidateCollectionUseCase0, (ObserveUserActiveSubscriptionsUseCase) observeUserActiveSubscriptionsUseCase0);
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
    return scope;
  }
}
