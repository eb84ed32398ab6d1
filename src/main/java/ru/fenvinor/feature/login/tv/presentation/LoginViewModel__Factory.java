/*
 * Gives Toothpick a way to build LoginViewModel. createInstance resolves eight dependencies from
 * the scope, among them the login content source, the TV login facade, the config model, the
 * keyboard asset loader and the phone checker. It then passes them to the constructor in the order
 * they were fetched. The flag methods report no scope, singleton or releasable annotation for this
 * binding.
 */
package ru.fenvinor.feature.login.tv.presentation;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.login.TvLoginFeatureFacade;
import ru.fenvinor.ui.common.converters.AllErrorConverter;
import ru.fenvinor.ui.common.models.UiCallCenter;
import ru.fenvinor.ui.tv.converters.EnteredPhoneChecker;

import toothpick.Factory;
import toothpick.Scope;

import app.keyboard.assets.KeyboardAssetLoader;
import app.login.di.LoginDependencies;
import app.menu.repository.LoginContentSource;

public final class LoginViewModel__Factory implements Factory<LoginViewModel> {
  @Override
  public LoginViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, which ties every lookup to the scope doing the
    // injection. A ConfigModel or LoginDependencies bound there is therefore the one this view
    // model receives.
    Scope targetScope = getTargetScope(scope);
    LoginContentSource instance = targetScope.getInstance(LoginContentSource.class);
    TvLoginFeatureFacade instance1 = targetScope.getInstance(TvLoginFeatureFacade.class);
    ConfigModel instance2 = targetScope.getInstance(ConfigModel.class);
    KeyboardAssetLoader instance3 = targetScope.getInstance(KeyboardAssetLoader.class);
    LoginDependencies instance4 = targetScope.getInstance(LoginDependencies.class);
    EnteredPhoneChecker instance5 = targetScope.getInstance(EnteredPhoneChecker.class);
    AllErrorConverter instance6 = targetScope.getInstance(AllErrorConverter.class);
    UiCallCenter instance7 = targetScope.getInstance(UiCallCenter.class);
    return new LoginViewModel(instance, instance1, instance2, instance3, instance4, instance5, instance6, instance7);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
