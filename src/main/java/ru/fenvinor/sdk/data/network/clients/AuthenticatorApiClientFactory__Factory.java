/*
 * Constructs an AuthenticatorApiClientFactory for Toothpick from two dependencies in the caller's
 * scope, an AuthSignatureInterceptor and a List. Both are resolved before the constructor runs,
 * and with all flags false no instance is cached.
 */
package ru.fenvinor.sdk.data.network.clients;

import java.util.List;

import toothpick.Factory;
import toothpick.Scope;

import app.network.interceptor.AuthSignatureInterceptor;

public final class AuthenticatorApiClientFactory__Factory implements Factory<AuthenticatorApiClientFactory> {
  @Override
  public AuthenticatorApiClientFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Fetched first to match the constructor's first parameter.
    AuthSignatureInterceptor authInterceptor = targetScope.getInstance(AuthSignatureInterceptor.class);
    // This uses the same raw List key as ApmApiClientFactory__Factory, so in a shared scope both
    // client factories resolve the same List binding.
    List logInterceptors = targetScope.getInstance(List.class);
    return new AuthenticatorApiClientFactory(authInterceptor, logInterceptors);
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
