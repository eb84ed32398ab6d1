/*
 * Creates a RequestCollectionUseCase for Toothpick from a CatalogueRepository and a
 * CatalogueEntityDomainConverter taken from the given scope. CatalogueFeatureFacade's factory
 * requests this type.
 */
package ru.fenvinor.sdk.domain.usecase.catalogue;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.CatalogueRepository;

@SuppressWarnings({ "unchecked" })
public final class RequestCollectionUseCase__Factory implements Factory<RequestCollectionUseCase> {
  @Override
  public RequestCollectionUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object catalogueRepository0 = targetScope.getInstance(CatalogueRepository.class);
    Object catalogueEntityDomainConverter0 = targetScope.getInstance(CatalogueEntityDomainConverter.class);
    // The argument order is repository then converter, and each cast fails with ClassCastException
    // if the scope supplies another type.
    return new RequestCollectionUseCase((CatalogueRepository) catalogueRepository0, (CatalogueEntityDomainConverter) catalogueEntityDomainConverter0);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With no singleton flag, a new RequestCollectionUseCase is built each time this type is
    // resolved.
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
    // Returning the argument keeps resolution in the scope that asked for the instance.
    return scope;
  }
}
