/*
 * Constructs a TournamentRepositoryImpl for Toothpick from the named client type, the
 * AuthScreenApi, the ContentPayload and the sport collection converter, all resolved from the
 * requesting scope. The same four dependencies in the same order feed SportRepositoryImpl, but
 * each factory resolves them separately. No instance is cached.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class TournamentRepositoryImpl__Factory implements Factory<TournamentRepositoryImpl> {
  @Override
  public TournamentRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ContentPayload contentPayload = targetScope.getInstance(ContentPayload.class);
    ElementResponseSportCollectionConverter elementResponseSportCollectionConverter = targetScope.getInstance(ElementResponseSportCollectionConverter.class);
    // The four arguments are passed in lookup order, which must match the parameter order of the
    // TournamentRepositoryImpl constructor.
    return new TournamentRepositoryImpl(clientType, authScreenApi, contentPayload, elementResponseSportCollectionConverter);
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
   * Returning false keeps Toothpick from reusing an earlier instance when the binding goes through
   * a provider.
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
