/*
 * Builds a CollectionListRepositoryImpl from three scope lookups: the local and remote
 * collection-list data sources and a CatalogueEntityDomainConverter. All three resolve from the
 * scope passed in, because getTargetScope returns it as is. With every annotation flag false,
 * Toothpick treats the repository as unscoped and non-singleton, so each request runs
 * createInstance again and resolves the dependencies again.
 */
package ru.fenvinor.sdk.data.repository.collections;

import ru.fenvinor.sdk.data.repository.collections.datasource.CollectionsListLocalDataSource;
import ru.fenvinor.sdk.data.repository.collections.datasource.CollectionsListRemoteDataSource;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectionListRepositoryImpl__Factory implements Factory<CollectionListRepositoryImpl> {
  @Override
  public CollectionListRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionsListLocalDataSource collectionsListLocalDataSource = targetScope.getInstance(CollectionsListLocalDataSource.class);
    CollectionsListRemoteDataSource collectionsListRemoteDataSource = targetScope.getInstance(CollectionsListRemoteDataSource.class);
    // The converter is the third constructor argument, after the two data sources, and the
    // constructor call below keeps that order.
    CatalogueEntityDomainConverter converter = targetScope.getInstance(CatalogueEntityDomainConverter.class);
    return new CollectionListRepositoryImpl(collectionsListLocalDataSource, collectionsListRemoteDataSource, converter);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * With no scope annotation, the instance is not tied to a scope and so is not reused from one.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
