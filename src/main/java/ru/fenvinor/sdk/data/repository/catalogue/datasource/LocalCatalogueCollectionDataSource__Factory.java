/*
 * Creates a LocalCatalogueCollectionDataSource whose only dependency, a ContentPayload, is
 * resolved from the caller's scope. With every annotation flag false, Toothpick keeps no shared
 * copy and builds a fresh data source on each request.
 */
package ru.fenvinor.sdk.data.repository.catalogue.datasource;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class LocalCatalogueCollectionDataSource__Factory implements Factory<LocalCatalogueCollectionDataSource> {
  @Override
  public LocalCatalogueCollectionDataSource createInstance(Scope scope) {
    // getTargetScope returns its argument, so the ContentPayload comes straight from the scope
    // passed in and must be bound there.
    ContentPayload contentPayload = getTargetScope(scope).getInstance(ContentPayload.class);
    return new LocalCatalogueCollectionDataSource(contentPayload);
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
