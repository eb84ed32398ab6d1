/*
 * Constructs a PromocodeRepositoryImpl from four values resolved in the supplied scope: the
 * client_type string, AuthScreenApi, ContentPayload and ConfigModel. getTargetScope returns its
 * argument, so lookups run in the caller's scope, and all five has*Annotation flags are false,
 * leaving the instance without singleton or scope caching.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class PromocodeRepositoryImpl__Factory implements Factory<PromocodeRepositoryImpl> {
  @Override
  public PromocodeRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Named lookup: only a String registered as client_type is matched.
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    AuthScreenApi authScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.AuthScreenApi.class);
    ContentPayload contentPayload = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    ConfigModel configModel = currentScope.getInstance(ru.fenvinor.sdk.domain.entity.config.ConfigModel.class);
    // The order here must match the constructor's parameter order.
    return new PromocodeRepositoryImpl(clientType, authScreenApi, contentPayload, configModel);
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
