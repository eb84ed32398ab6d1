/*
 * Creates a SendCodeRepositoryImpl from the client_type string and a NonAuthScreenApi, both
 * resolved in the scope Toothpick passes in. Unlike the repositories here built on AuthScreenApi,
 * it takes the NonAuthScreenApi; all has*Annotation flags are false, so no singleton or scope
 * caching is declared.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.api.NonAuthScreenApi;

import toothpick.Factory;
import toothpick.Scope;

public final class SendCodeRepositoryImpl__Factory implements Factory<SendCodeRepositoryImpl> {
  @Override
  public SendCodeRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    java.lang.String clientType = currentScope.getInstance(java.lang.String.class, "client_type");
    // Resolved by type from the data.api package and passed second.
    NonAuthScreenApi nonAuthScreenApi = currentScope.getInstance(ru.fenvinor.sdk.data.api.NonAuthScreenApi.class);
    return new SendCodeRepositoryImpl(clientType, nonAuthScreenApi);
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
