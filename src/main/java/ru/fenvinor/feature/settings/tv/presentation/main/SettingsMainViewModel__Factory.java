/*
 * Builds a SettingsMainViewModel for Toothpick from a UserInfoRepository, a SettingsFeatureFacade
 * and a ConfigModel resolved in the given scope, passing them in constructor order. Each call
 * creates a new view model, and the flag methods report that no scope, singleton or releasable
 * annotation applies.
 */
package ru.fenvinor.feature.settings.tv.presentation.main;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.settings.SettingsFeatureFacade;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.UserInfoRepository;

public final class SettingsMainViewModel__Factory implements Factory<SettingsMainViewModel> {
  @Override
  public SettingsMainViewModel createInstance(Scope scope) {
    // Because the target scope is the incoming scope, the view model sees the same bindings as the
    // code that requested it.
    Scope scope2 = getTargetScope(scope);
    UserInfoRepository userInfoRepository = scope2.getInstance(UserInfoRepository.class);
    SettingsFeatureFacade facade = scope2.getInstance(SettingsFeatureFacade.class);
    ConfigModel configModel = scope2.getInstance(ConfigModel.class);
    return new SettingsMainViewModel(userInfoRepository, facade, configModel);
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
