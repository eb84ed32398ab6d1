/*
 * Creates an EnterPromocodeViewModel by fetching five collaborators from the requesting Toothpick
 * scope and handing them to its constructor. No singleton, releasable or scope flag is set, so the
 * injector builds a new view model on every request instead of reusing one. Lookups begin in the
 * scope the caller passed.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.promocode;

import ru.fenvinor.sdk.domain.usecase.ActivatePromocodeUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;
import ru.fenvinor.ui.common.models.UiCallCenter;

import toothpick.Factory;
import toothpick.Scope;

import app.keyboard.assets.KeyboardAssetLoader;
import app.analytics.EventMarker;

public final class EnterPromocodeViewModel__Factory implements Factory<EnterPromocodeViewModel> {
  @Override
  public EnterPromocodeViewModel createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    ActivatePromocodeUseCase activatePromocodeUseCase = (ActivatePromocodeUseCase) targetScope.getInstance(ActivatePromocodeUseCase.class);
    AllErrorConverter errorConverter = (AllErrorConverter) targetScope.getInstance(AllErrorConverter.class);
    KeyboardAssetLoader keyboardAssetLoader = (KeyboardAssetLoader) targetScope.getInstance(KeyboardAssetLoader.class);
    EventMarker eventMarker = (EventMarker) targetScope.getInstance(EventMarker.class);
    UiCallCenter uiCallCenter = (UiCallCenter) targetScope.getInstance(UiCallCenter.class);
    // Dependencies are fetched in parameter order and passed by position. Any change to the
    // constructor signature needs matching changes to the lookups above and to this call.
    return new EnterPromocodeViewModel(activatePromocodeUseCase, errorConverter, keyboardAssetLoader, eventMarker, uiCallCenter);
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
