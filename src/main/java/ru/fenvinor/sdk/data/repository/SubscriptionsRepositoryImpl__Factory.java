/*
 * Assembles a SubscriptionsRepositoryImpl for Toothpick from five dependencies taken from the
 * requesting scope, adding a ConfigModel and a catalogue entity converter to the client type, API
 * and payload codec. Each call runs every lookup again and returns a new repository, because the
 * flag methods report no singleton, releasable or scope annotation.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class SubscriptionsRepositoryImpl__Factory implements Factory<SubscriptionsRepositoryImpl> {
  @Override
  public SubscriptionsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ContentPayload contentPayload = targetScope.getInstance(ContentPayload.class);
    // ConfigModel is looked up by type alone, so whichever instance the scope binds to that class
    // is passed as the fourth argument.
    ConfigModel configModel = targetScope.getInstance(ConfigModel.class);
    CatalogueEntityDomainConverter catalogueEntityDomainConverter = targetScope.getInstance(CatalogueEntityDomainConverter.class);
    return new SubscriptionsRepositoryImpl(clientType, authScreenApi, contentPayload, configModel, catalogueEntityDomainConverter);
  }

  /**
   * Because this is false, the configuration and converter are fetched again on each request
   * rather than frozen into one shared repository.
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
