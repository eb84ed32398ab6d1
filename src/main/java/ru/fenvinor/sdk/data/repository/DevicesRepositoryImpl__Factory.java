/*
 * Assembles a DevicesRepositoryImpl by resolving the client_type string, AuthScreenApi and
 * ContentPayload from the given scope and passing them to its constructor in that order. The
 * has*Annotation methods all return false, which leaves the instance unscoped.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class DevicesRepositoryImpl__Factory implements Factory<DevicesRepositoryImpl> {
  @Override
  public DevicesRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Qualified by name, so it needs a String binding registered as client_type.
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    AuthScreenApi authScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.AuthScreenApi.class);
    ContentPayload codec = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    return new DevicesRepositoryImpl(clientType, authScreenApi, codec);
  }

  /**
   * Returning the argument unchanged means dependencies are resolved in the caller's scope.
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
