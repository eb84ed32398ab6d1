/*
 * Builds a LogoutPerformer for Toothpick from the logout use case, the feature component and the
 * error converter found in the given scope. Each call constructs a new performer, and the flag
 * methods report no scope, singleton or releasable annotation.
 */
package ru.fenvinor.feature.settings.tv.presentation.logout;

import ru.fenvinor.sdk.domain.usecase.login.LogOutUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;
import app.settings.tv.binding.SettingsFeature;

public final class LogoutPerformer__Factory implements Factory<LogoutPerformer> {
  @Override
  public LogoutPerformer createInstance(Scope scope) {
    Scope scope2 = getTargetScope(scope);
    LogOutUseCase logOutUseCase = scope2.getInstance(LogOutUseCase.class);
    // This is looked up under the FeatureComponent key but used as a SettingsFeature.
    FeatureComponent featureComponent = scope2.getInstance(FeatureComponent.class);
    AllErrorConverter allErrorConverter = scope2.getInstance(AllErrorConverter.class);
    // The cast requires the bound FeatureComponent to implement SettingsFeature. If it does not, a
    // ClassCastException is thrown here and no performer is returned.
    return new LogoutPerformer(logOutUseCase, (SettingsFeature) featureComponent, allErrorConverter);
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
