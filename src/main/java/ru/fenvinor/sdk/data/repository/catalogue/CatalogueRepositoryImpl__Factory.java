/*
 * Builds a CatalogueRepositoryImpl for Toothpick by looking up a local and a remote catalogue data
 * source in the scope it is given and passing both to the constructor. getTargetScope hands back
 * that same scope, so both lookups run there. Every annotation flag returns false, so Toothpick
 * treats the type as unscoped and non-singleton and calls createInstance again whenever an
 * instance is requested.
 */
package ru.fenvinor.sdk.data.repository.catalogue;

import ru.fenvinor.sdk.data.repository.catalogue.datasource.LocalCatalogueCollectionDataSource;
import ru.fenvinor.sdk.data.repository.catalogue.datasource.RemoteCatalogueCollectionDataSource;

import toothpick.Factory;
import toothpick.Scope;

public final class CatalogueRepositoryImpl__Factory implements Factory<CatalogueRepositoryImpl> {
  @Override
  public CatalogueRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The local source is resolved before the remote one; if either has no binding in the scope,
    // getInstance throws and no repository is built.
    LocalCatalogueCollectionDataSource localCatalogueCollectionDataSource = targetScope.getInstance(LocalCatalogueCollectionDataSource.class);
    RemoteCatalogueCollectionDataSource remoteCatalogueCollectionDataSource = targetScope.getInstance(RemoteCatalogueCollectionDataSource.class);
    return new CatalogueRepositoryImpl(localCatalogueCollectionDataSource, remoteCatalogueCollectionDataSource);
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
   * Returning false leaves the instance unattached to any particular scope, so it is not cached
   * there.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
