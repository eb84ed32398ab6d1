/*
 * Creates an UpdateUserRepositoryImpl for Toothpick by resolving the client type, AuthScreenApi,
 * ContentPayload and a UserInfoRepository from the requesting scope. Each request builds a new
 * object, since no singleton or scope annotation is reported.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;
import app.menu.repository.UserInfoRepository;

public final class UpdateUserRepositoryImpl__Factory implements Factory<UpdateUserRepositoryImpl> {
  @Override
  public UpdateUserRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ContentPayload contentPayload = targetScope.getInstance(ContentPayload.class);
    // The dependency is fetched by the UserInfoRepository type, so whatever the scope binds to
    // that type is injected here.
    UserInfoRepository userInfoRepository = targetScope.getInstance(UserInfoRepository.class);
    return new UpdateUserRepositoryImpl(clientType, authScreenApi, contentPayload, userInfoRepository);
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
   * Lookups stay in the caller's scope, so the UserInfoRepository seen here is the one bound where
   * the injection was requested.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
