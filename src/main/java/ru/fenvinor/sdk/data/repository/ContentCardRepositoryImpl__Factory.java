/*
 * Constructs a ContentCardRepositoryImpl from six values resolved out of the supplied Toothpick
 * scope: the client_type string, AuthScreenApi, ContentPayload, the global preferences,
 * ConfigModel and a kotlinx Json instance. They are fetched in constructor order and passed
 * straight through, and no has*Annotation flag requests singleton or scope binding.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import kotlinx.serialization.json.Json;

import app.serialization.codec.ContentPayload;
import app.common.marker.Dismissible;

public final class ContentCardRepositoryImpl__Factory implements Factory<ContentCardRepositoryImpl> {
  @Override
  public ContentCardRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Named lookup: only a String bound under client_type is matched; an unnamed String binding
    // would not be used.
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    AuthScreenApi authScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.AuthScreenApi.class);
    ContentPayload codecModule = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    ru.fenvinor.sdk.domain.prefs.IGlobalPreferences dismissible = currentScope.getInstance(ru.fenvinor.sdk.domain.prefs.IGlobalPreferences.class);
    ConfigModel config = currentScope.getInstance(ru.fenvinor.sdk.domain.entity.config.ConfigModel.class);
    // Json is requested by its class alone, so whichever Json instance is bound in the scope chain
    // is the one passed on.
    Json json = currentScope.getInstance(Json.class);
    return new ContentCardRepositoryImpl(clientType, authScreenApi, codecModule, dismissible, config, json);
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
