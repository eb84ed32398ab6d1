/*
 * Builds a PlayerRepositoryImpl from six dependencies resolved in the given Toothpick scope: the
 * client_type string, AuthScreenApi, PlaybackStatusApi, a kotlinx Json instance, ContentPayload
 * and IPlaybackPreferences. Each is fetched by type, the string also by name, and all are passed
 * to the constructor in that order; no has*Annotation flag is set.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.data.network.api.PlaybackStatusApi;

import toothpick.Factory;
import toothpick.Scope;

import kotlinx.serialization.json.Json;

import app.serialization.codec.ContentPayload;
import app.common.marker.Loadable;

public final class PlayerRepositoryImpl__Factory implements Factory<PlayerRepositoryImpl> {
  @Override
  public PlayerRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Named lookup: the qualifier must be exactly client_type.
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    AuthScreenApi authScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.AuthScreenApi.class);
    // A second API interface, resolved separately from AuthScreenApi and passed third.
    PlaybackStatusApi playbackStatusApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.PlaybackStatusApi.class);
    Json json = currentScope.getInstance(Json.class);
    ContentPayload codec = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    // The playback preferences interface is resolved by type and held in a local called
    // loadableModule.
    ru.fenvinor.sdk.domain.prefs.IPlaybackPreferences loadableModule = currentScope.getInstance(ru.fenvinor.sdk.domain.prefs.IPlaybackPreferences.class);
    return new PlayerRepositoryImpl(clientType, authScreenApi, playbackStatusApi, json, codec, loadableModule);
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
