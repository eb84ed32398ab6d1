/*
 * Builds a UserInfoRepositoryImpl for Toothpick from seven dependencies resolved from the
 * requesting scope: the named client type, the AuthScreenApi, the ContentPayload, a ConfigModel
 * and three preference interfaces. It has the most dependencies of the shown repository factories,
 * but the same pattern of plain lookups followed by a single constructor call. Every flag is
 * false, so each request gives a separate repository.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.data.network.api.AuthScreenApi;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;
import app.common.marker.Dismissible;
import app.common.marker.Resettable;
import app.common.marker.Scrollable;

public final class UserInfoRepositoryImpl__Factory implements Factory<UserInfoRepositoryImpl> {
  @Override
  public UserInfoRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String clientType = targetScope.getInstance(String.class, "client_type");
    AuthScreenApi authScreenApi = targetScope.getInstance(AuthScreenApi.class);
    ContentPayload contentPayload = targetScope.getInstance(ContentPayload.class);
    ConfigModel configModel = targetScope.getInstance(ConfigModel.class);
    // The global, settings and subscription preferences are fetched by their interface types and
    // held in variables named dismissible, resettable and scrollable; the variable names do not
    // affect which binding is looked up.
    ru.fenvinor.sdk.domain.prefs.IGlobalPreferences dismissible = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.IGlobalPreferences.class);
    ru.fenvinor.sdk.domain.prefs.ISettingsPreferences resettable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.ISettingsPreferences.class);
    ru.fenvinor.sdk.domain.prefs.ISubscriptionPreferences scrollable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.ISubscriptionPreferences.class);
    // The three preference objects fill the last three constructor slots in the order global,
    // settings, subscription, which must match the constructor's parameters.
    return new UserInfoRepositoryImpl(clientType, authScreenApi, contentPayload, configModel, dismissible, resettable, scrollable);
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
