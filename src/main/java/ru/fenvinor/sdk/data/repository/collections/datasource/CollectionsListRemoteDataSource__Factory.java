/*
 * Builds a CollectionsListRemoteDataSource from the "client_type" String and the AuthScreenApi,
 * both looked up in the caller's scope. Its constructor takes the client type first, which is the
 * reverse of the catalogue remote source. Since every annotation flag is false, a new instance is
 * made per request.
 */
package ru.fenvinor.sdk.data.repository.collections.datasource;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectionsListRemoteDataSource__Factory implements Factory<CollectionsListRemoteDataSource> {
  @Override
  public CollectionsListRemoteDataSource createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    // Argument order must match this constructor, client type first and API second; both are
    // references of different types, so swapping them would not compile.
    return new CollectionsListRemoteDataSource(clientType, authScreenApi);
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
