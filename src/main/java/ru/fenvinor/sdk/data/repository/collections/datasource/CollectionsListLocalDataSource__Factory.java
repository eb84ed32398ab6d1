/*
 * Creates a CollectionsListLocalDataSource from a single ContentPayload found in the caller's
 * scope. Every annotation flag returns false, so no instance is cached and each request builds a
 * new one.
 */
package ru.fenvinor.sdk.data.repository.collections.datasource;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class CollectionsListLocalDataSource__Factory implements Factory<CollectionsListLocalDataSource> {
  @Override
  public CollectionsListLocalDataSource createInstance(Scope scope) {
    // The lookup runs in the scope Toothpick passes in; a missing ContentPayload binding makes
    // getInstance throw before construction.
    ContentPayload contentPayload = getTargetScope(scope).getInstance(ContentPayload.class);
    return new CollectionsListLocalDataSource(contentPayload);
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
