/*
 * Supplies Toothpick with a SportCollectionRepositoryImpl built from a named client type string,
 * the AuthScreenApi and a sport collection converter, all resolved from the requesting scope. No
 * caching or scope binding is declared, so every createInstance call builds a separate repository.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter;

import toothpick.Factory;
import toothpick.Scope;

public final class SportCollectionRepositoryImpl__Factory implements Factory<SportCollectionRepositoryImpl> {
  @Override
  public SportCollectionRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved by the client_type name qualifier, so any change to that name must match the
    // binding that supplies the string.
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ElementResponseSportCollectionConverter elementResponseSportCollectionConverter = targetScope.getInstance(ElementResponseSportCollectionConverter.class);
    return new SportCollectionRepositoryImpl(clientType, authScreenApi, elementResponseSportCollectionConverter);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  /**
   * The scope is returned unchanged, so the dependencies come from wherever the request was made
   * rather than from a fixed scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
