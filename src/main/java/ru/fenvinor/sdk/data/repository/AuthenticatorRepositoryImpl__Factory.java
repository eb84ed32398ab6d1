/*
 * Builds an AuthenticatorRepositoryImpl by resolving six dependencies from the given Toothpick
 * scope and handing them to the constructor in order: a String named auth_client_type_path, the
 * AuthenticatorApi, the global, auth and user preference interfaces, and DeviceInfo. All five
 * has*Annotation flags return false, so no singleton or scope caching is requested.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.api.AuthenticatorApi;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Cacheable;
import app.common.marker.Dismissible;
import app.common.marker.Focusable;
import app.menu.repository.DeviceInfo;

public final class AuthenticatorRepositoryImpl__Factory implements Factory<AuthenticatorRepositoryImpl> {
  @Override
  public AuthenticatorRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // The String is a named binding: only an instance bound under exactly auth_client_type_path
    // matches, not the client_type string that other repository factories here ask for.
    String authTypePath = currentScope.getInstance(java.lang.String.class, "auth_client_type_path");
    AuthenticatorApi authenticatorApi = currentScope.getInstance(ru.fenvinor.sdk.data.api.AuthenticatorApi.class);
    ru.fenvinor.sdk.domain.prefs.IGlobalPreferences dismissible = currentScope.getInstance(ru.fenvinor.sdk.domain.prefs.IGlobalPreferences.class);
    ru.fenvinor.sdk.domain.prefs.IAuthPreferences cacheable = currentScope.getInstance(ru.fenvinor.sdk.domain.prefs.IAuthPreferences.class);
    ru.fenvinor.sdk.domain.prefs.IUserPreferences focusable = currentScope.getInstance(ru.fenvinor.sdk.domain.prefs.IUserPreferences.class);
    DeviceInfo deviceInfo = currentScope.getInstance(app.menu.repository.DeviceInfo.class);
    // Argument order must match the constructor's parameter order; the locals dismissible,
    // cacheable and focusable hold the global, auth and user preferences respectively.
    return new AuthenticatorRepositoryImpl(authTypePath, authenticatorApi, dismissible, cacheable, focusable, deviceInfo);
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
