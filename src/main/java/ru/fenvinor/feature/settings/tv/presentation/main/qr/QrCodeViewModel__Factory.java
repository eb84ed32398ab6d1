/*
 * Builds a QrCodeViewModel for Toothpick from the ConfigModel and the GetCountryCodeUseCase
 * available in the given scope. The factory constructs a new view model on every call, and its
 * flag methods report no scope, singleton or releasable annotation.
 */
package ru.fenvinor.feature.settings.tv.presentation.main.qr;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.settings.GetCountryCodeUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class QrCodeViewModel__Factory implements Factory<QrCodeViewModel> {
  @Override
  public QrCodeViewModel createInstance(Scope scope) {
    Scope scope2 = getTargetScope(scope);
    ConfigModel configModel = scope2.getInstance(ConfigModel.class);
    GetCountryCodeUseCase getCountryCodeUseCase = scope2.getInstance(GetCountryCodeUseCase.class);
    // The arguments must stay in this order to match the constructor's parameter list.
    return new QrCodeViewModel(configModel, getCountryCodeUseCase);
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
