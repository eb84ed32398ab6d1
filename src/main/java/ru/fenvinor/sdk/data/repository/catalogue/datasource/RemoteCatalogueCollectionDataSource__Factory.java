/*
 * Assembles a RemoteCatalogueCollectionDataSource from two scope lookups, the AuthScreenApi and a
 * String bound under the name "client_type". Both are resolved in the caller's scope, since
 * getTargetScope returns it unchanged. The annotation flags are all false, so each request gets a
 * new instance.
 */
package ru.fenvinor.sdk.data.repository.catalogue.datasource;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

public final class RemoteCatalogueCollectionDataSource__Factory implements Factory<RemoteCatalogueCollectionDataSource> {
  @Override
  public RemoteCatalogueCollectionDataSource createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    // A plain String lookup with no name would not select this value; the "client_type" name is
    // what picks the binding.
    String clientType = targetScope.getInstance(String.class, "client_type");
    return new RemoteCatalogueCollectionDataSource(authScreenApi, clientType);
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
