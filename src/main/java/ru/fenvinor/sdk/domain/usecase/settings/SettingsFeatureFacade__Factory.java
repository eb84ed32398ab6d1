/*
 * Assembles SettingsFeatureFacade from four repositories looked up in the requesting scope: sport,
 * config, preferences and user info. createInstance resolves them one after another and passes
 * them by position to the constructor, so reordering the arguments needs a matching constructor
 * change. The flag methods all return false, which marks the facade as unscoped.
 */
package ru.fenvinor.sdk.domain.usecase.settings;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.UserInfoRepository;
import app.menu.repository.settings.SettingsConfigRepository;
import app.menu.repository.settings.SettingsPreferencesRepository;
import app.menu.repository.settings.SettingsSportRepository;

public final class SettingsFeatureFacade__Factory implements Factory<SettingsFeatureFacade> {

  @Override
  public SettingsFeatureFacade createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each getInstance call resolves a binding for the class through this scope. If any lookup
    // fails with an exception, that happens before the facade is constructed, so no partly wired
    // facade is returned.
    SettingsSportRepository sportRepository =
        targetScope.getInstance(app.menu.repository.settings.SettingsSportRepository.class);
    SettingsConfigRepository configRepository =
        targetScope.getInstance(app.menu.repository.settings.SettingsConfigRepository.class);
    SettingsPreferencesRepository settingsRepository =
        targetScope.getInstance(app.menu.repository.settings.SettingsPreferencesRepository.class);
    UserInfoRepository userInfoRepository =
        targetScope.getInstance(app.menu.repository.UserInfoRepository.class);
    return new SettingsFeatureFacade(
        sportRepository,
        configRepository,
        settingsRepository,
        userInfoRepository
        );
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
  public boolean hasSingletonAnnotation() {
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
