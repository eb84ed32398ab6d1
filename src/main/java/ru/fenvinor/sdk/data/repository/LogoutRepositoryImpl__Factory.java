/*
 * Constructs a LogoutRepositoryImpl for Toothpick from four scope lookups: the client_type string,
 * AuthScreenApi, the global preferences and ContentPayload. getTargetScope hands back the incoming
 * scope, and all has*Annotation flags are false, so no singleton or scope caching is declared for
 * the result.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Dismissible;
import app.serialization.codec.ContentPayload;

public final class LogoutRepositoryImpl__Factory implements Factory<LogoutRepositoryImpl> {
  @Override
  public LogoutRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Named binding: the qualifier must read exactly client_type.
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    AuthScreenApi authScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.AuthScreenApi.class);
    ru.fenvinor.sdk.domain.prefs.IGlobalPreferences dismissible = currentScope.getInstance(ru.fenvinor.sdk.domain.prefs.IGlobalPreferences.class);
    ContentPayload contentPayload = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    // The global preferences come third and the payload fourth, the order the constructor takes
    // them in.
    return new LogoutRepositoryImpl(clientType, authScreenApi, dismissible, contentPayload);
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
