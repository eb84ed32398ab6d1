/*
 * Returns a new TopMenuRepositoryImpl for each request, built from the client_type string, the
 * AuthScreenApi and the ContentPayload found in the requesting scope. The flag methods tell
 * Toothpick the type is unscoped, so nothing is cached or released.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class TopMenuRepositoryImpl__Factory implements Factory<TopMenuRepositoryImpl> {
  @Override
  public TopMenuRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The client_type qualifier must name a String binding visible from the caller's scope.
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ContentPayload contentPayload = targetScope.getInstance(ContentPayload.class);
    return new TopMenuRepositoryImpl(clientType, authScreenApi, contentPayload);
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

  /**
   * No scope annotation means the type is not pinned to one scope, matching getTargetScope
   * returning the scope it is given.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
