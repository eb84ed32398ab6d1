/*
 * Produces a ConfigRepositoryImpl from a NewConfigApi and an IConfigPreferences implementation,
 * both resolved in the scope handed to createInstance. getTargetScope returns that scope
 * unchanged. Because every annotation flag is false, Toothpick builds a fresh repository on each
 * request instead of reusing one.
 */
package ru.fenvinor.sdk.data.repository.login;

import ru.fenvinor.sdk.data.network.api.NewConfigApi;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Retryable;

public final class ConfigRepositoryImpl__Factory implements Factory<ConfigRepositoryImpl> {
  @Override
  public ConfigRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NewConfigApi newConfigApi = targetScope.getInstance(NewConfigApi.class);
    // The variable named retryable holds whatever IConfigPreferences binding the scope provides;
    // it becomes the second constructor argument.
    ru.fenvinor.sdk.domain.prefs.IConfigPreferences retryable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.IConfigPreferences.class);
    return new ConfigRepositoryImpl(newConfigApi, retryable);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
