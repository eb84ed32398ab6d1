/*
 * Builds a DraneTroRepositoryImpl by fetching five dependencies from the requesting scope and
 * handing them to the constructor in a fixed order. The boolean methods describe how Toothpick
 * should treat the type, and getTargetScope picks the scope that every lookup runs against.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;

import toothpick.Factory;
import toothpick.Scope;

import kotlinx.serialization.json.Json;

import app.serialization.codec.ContentPayload;

/**
 * Toothpick factory for DraneTroRepositoryImpl. Every flag below returns false, so each request
 * from the scope builds a new repository rather than reusing a cached one.
 */
public final class DraneTroRepositoryImpl__Factory implements Factory<DraneTroRepositoryImpl> {
  @Override
  public DraneTroRepositoryImpl createInstance(Scope scope) {
    // The target scope is the caller's own scope, so the lookups below see bindings made there and
    // in its parent scopes.
    Scope targetScope = getTargetScope(scope);
    // The lookup uses a name qualifier, so only a String bound under client_type is used, never an
    // unnamed String binding.
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ContentPayload contentPayload = targetScope.getInstance(ContentPayload.class);
    Json json = targetScope.getInstance(Json.class);
    CatalogueEntityDomainConverter catalogueEntityDomainConverter = targetScope.getInstance(CatalogueEntityDomainConverter.class);
    // Arguments must stay in this order to match the constructor; only the first is a String, so
    // reordering the others would not compile.
    return new DraneTroRepositoryImpl(clientType, authScreenApi, contentPayload, json, catalogueEntityDomainConverter);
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
