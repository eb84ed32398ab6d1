/*
 * Constructs a SettingsSupportViewModel from six dependencies taken from the requesting Toothpick
 * scope: a user info repository, the get and set country code use cases, device info, a config
 * model and the feature component. No singleton, releasable or scope flag is set, so every request
 * produces a separate view model.
 */
package ru.fenvinor.feature.settings.tv.presentation.support;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.settings.GetCountryCodeUseCase;
import ru.fenvinor.sdk.domain.usecase.settings.SetCountryCodeUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;
import app.menu.repository.DeviceInfo;
import app.menu.repository.UserInfoRepository;

public final class SettingsSupportViewModel__Factory implements Factory<SettingsSupportViewModel> {
  @Override
  public SettingsSupportViewModel createInstance(Scope scope) {
    // All six lookups run before the constructor is called. A missing binding for any one type
    // aborts creation, and nothing is constructed.
    Scope targetScope = (Scope) getTargetScope(scope);
    UserInfoRepository userInfoRepository = (UserInfoRepository) targetScope.getInstance(UserInfoRepository.class);
    GetCountryCodeUseCase getCountryCodeUseCase = (GetCountryCodeUseCase) targetScope.getInstance(GetCountryCodeUseCase.class);
    SetCountryCodeUseCase setCountryCodeUseCase = (SetCountryCodeUseCase) targetScope.getInstance(SetCountryCodeUseCase.class);
    DeviceInfo deviceInfo = (DeviceInfo) targetScope.getInstance(DeviceInfo.class);
    ConfigModel configModel = (ConfigModel) targetScope.getInstance(ConfigModel.class);
    FeatureComponent featureComponent = (FeatureComponent) targetScope.getInstance(FeatureComponent.class);
    // The argument order mirrors the lookup order and must match the constructor's parameter list.
    return new SettingsSupportViewModel(userInfoRepository, getCountryCodeUseCase, setCountryCodeUseCase, deviceInfo, configModel, featureComponent);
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
