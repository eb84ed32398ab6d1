/*
 * Produces a StartAppRepositoryImpl for Toothpick from three dependencies found in the requesting
 * scope: the string bound as client_type, the AuthScreenApi and the ContentPayload. The instance
 * is neither cached nor tied to a particular scope.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class StartAppRepositoryImpl__Factory implements Factory<StartAppRepositoryImpl> {
  @Override
  public StartAppRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The named lookup ties this factory to a String binding called client_type, which the scope
    // or one of its parents must provide.
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ContentPayload contentPayload = targetScope.getInstance(ContentPayload.class);
    return new StartAppRepositoryImpl(clientType, authScreenApi, contentPayload);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False means the binding's provider is not treated as a singleton either, so nothing is reused
   * across requests.
   */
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
