/*
 * Builds a SearchRepositoryImpl by resolving the client_type string, AuthScreenApi and
 * ContentPayload from the given Toothpick scope and passing them to the constructor in that order.
 * Every has*Annotation flag returns false, so no singleton or scoped reuse is requested.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class SearchRepositoryImpl__Factory implements Factory<SearchRepositoryImpl> {
  @Override
  public SearchRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // The string comes from a binding named client_type, not from an unnamed String.
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    AuthScreenApi authScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.AuthScreenApi.class);
    // Resolved by type with no qualifier.
    ContentPayload codec = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    return new SearchRepositoryImpl(clientType, authScreenApi, codec);
  }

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
