/*
 * Supplies Toothpick with a new UserSubscriptionsRepositoryImpl for each request, built from the
 * client_type string, the AuthScreenApi, the ContentPayload and the ConfigModel found in the
 * requesting scope. It declares no caching and no scope.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class UserSubscriptionsRepositoryImpl__Factory implements Factory<UserSubscriptionsRepositoryImpl> {
  @Override
  public UserSubscriptionsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ContentPayload contentPayload = targetScope.getInstance(ContentPayload.class);
    // ConfigModel is the fourth constructor argument, matching the slot order used by the other
    // subscription repository factory.
    ConfigModel configModel = targetScope.getInstance(ConfigModel.class);
    return new UserSubscriptionsRepositoryImpl(clientType, authScreenApi, contentPayload, configModel);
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
   * The requesting scope is used unchanged, so all four dependencies come from that scope or its
   * parents.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
