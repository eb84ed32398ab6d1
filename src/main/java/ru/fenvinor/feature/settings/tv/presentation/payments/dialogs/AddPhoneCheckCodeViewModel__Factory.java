/*
 * Lets Toothpick build AddPhoneCheckCodeViewModel. createInstance resolves seven dependencies from
 * the requesting scope, one getInstance call each, then passes them by position to the
 * constructor. getTargetScope returns the scope it is given, so every lookup happens where the
 * view model was requested. The false flags mean this factory caches nothing and builds a new view
 * model on each resolution.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs;

import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback;
import ru.fenvinor.ui.common.converters.AllErrorConverter;
import ru.fenvinor.ui.common.models.UiCallCenter;

import toothpick.Factory;
import toothpick.Scope;

import app.keyboard.assets.KeyboardAssetLoader;
import app.settings.tv.binding.FeatureComponent;
import app.menu.repository.LoginContentSource;
import app.analytics.EventMarker;

public final class AddPhoneCheckCodeViewModel__Factory implements Factory<AddPhoneCheckCodeViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AddPhoneCheckCodeViewModel createInstance(Scope scope) {
    // Lookups run in the listed order, and one that throws stops the later ones and the
    // constructor call.
    Scope targetScope = getTargetScope(scope);
    KeyboardAssetLoader keyboardAssetLoader = (KeyboardAssetLoader) targetScope.getInstance(KeyboardAssetLoader.class);
    LoginContentSource loginContentSource = (LoginContentSource) targetScope.getInstance(LoginContentSource.class);
    FeatureComponent featureComponent = (FeatureComponent) targetScope.getInstance(FeatureComponent.class);
    AddPhoneDialogsCallback addPhoneDialogsCallback = (AddPhoneDialogsCallback) targetScope.getInstance(AddPhoneDialogsCallback.class);
    AllErrorConverter allErrorConverter = (AllErrorConverter) targetScope.getInstance(AllErrorConverter.class);
    EventMarker eventMarker = (EventMarker) targetScope.getInstance(EventMarker.class);
    UiCallCenter uiCallCenter = (UiCallCenter) targetScope.getInstance(UiCallCenter.class);
    // Arguments go to the constructor in the order they were fetched, and that order must match
    // its parameter list whenever either one changes.
    return new AddPhoneCheckCodeViewModel(keyboardAssetLoader, loginContentSource, featureComponent, addPhoneDialogsCallback, allErrorConverter, eventMarker, uiCallCenter);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
