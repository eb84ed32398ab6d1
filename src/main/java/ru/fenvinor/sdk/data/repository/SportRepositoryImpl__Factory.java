/*
 * Creates a SportRepositoryImpl for Toothpick from four scope lookups: the named client type, the
 * AuthScreenApi, the ContentPayload and the sport collection converter. It keeps no state between
 * calls. The flag methods mark the type as unscoped and uncached, and getTargetScope leaves
 * lookups in the caller's scope.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class SportRepositoryImpl__Factory implements Factory<SportRepositoryImpl> {
  @Override
  public SportRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ContentPayload contentPayload = targetScope.getInstance(ContentPayload.class);
    ElementResponseSportCollectionConverter elementResponseSportCollectionConverter = targetScope.getInstance(ElementResponseSportCollectionConverter.class);
    // Constructor order is client type, API, payload codec, converter; a new dependency needs its
    // own lookup above and a matching slot here.
    return new SportRepositoryImpl(clientType, authScreenApi, contentPayload, elementResponseSportCollectionConverter);
  }

  /**
   * With false here the scope keeps no reference to the result, so two injections of
   * SportRepositoryImpl get two objects.
   */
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
