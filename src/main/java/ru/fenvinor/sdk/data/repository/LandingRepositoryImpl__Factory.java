/*
 * Builds a LandingRepositoryImpl from the client_type string, AuthScreenApi and IFtePreferences
 * resolved in the supplied Toothpick scope, passed to the constructor in that order. No
 * has*Annotation flag is set, so the factory requests neither singleton nor scoped reuse.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Renderable;

public final class LandingRepositoryImpl__Factory implements Factory<LandingRepositoryImpl> {
  @Override
  public LandingRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Looked up under the name client_type; an unnamed String binding would not satisfy it.
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    AuthScreenApi authScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.network.api.AuthScreenApi.class);
    // The preferences interface is resolved by type alone and held in a local named renderable.
    ru.fenvinor.sdk.domain.prefs.IFtePreferences renderable = currentScope.getInstance(ru.fenvinor.sdk.domain.prefs.IFtePreferences.class);
    return new LandingRepositoryImpl(clientType, authScreenApi, renderable);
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
