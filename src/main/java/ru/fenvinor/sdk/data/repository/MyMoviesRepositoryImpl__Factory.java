/*
 * Builds a MyMoviesRepositoryImpl from just the client_type string and AuthScreenApi, both
 * resolved from the target scope and passed in that order. All has*Annotation flags report false,
 * so no singleton or scope caching is declared.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

public final class MyMoviesRepositoryImpl__Factory implements Factory<MyMoviesRepositoryImpl> {
  @Override
  public MyMoviesRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Requires a String bound under the name client_type.
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    AuthScreenApi authScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.AuthScreenApi.class);
    return new MyMoviesRepositoryImpl(clientType, authScreenApi);
  }

  /**
   * Identity: resolution happens in the caller's scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
