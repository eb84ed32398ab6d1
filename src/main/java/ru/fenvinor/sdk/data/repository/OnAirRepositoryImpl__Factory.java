/*
 * Assembles an OnAirRepositoryImpl from four dependencies resolved in the supplied Toothpick
 * scope: the client_type string, AuthScreenApi, ContentPayload and an
 * ElementResponseSportCollectionConverter. They are passed to the constructor in that order, and
 * every has*Annotation flag is false, so the factory declares no singleton or scoping.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class OnAirRepositoryImpl__Factory implements Factory<OnAirRepositoryImpl> {
  @Override
  public OnAirRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Named lookup keyed on client_type rather than on the String type alone.
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    AuthScreenApi authScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.AuthScreenApi.class);
    ContentPayload codec = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    // The converter is resolved by class alone and passed last.
    ElementResponseSportCollectionConverter converter = currentScope.getInstance(ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter.class);
    return new OnAirRepositoryImpl(clientType, authScreenApi, codec, converter);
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
