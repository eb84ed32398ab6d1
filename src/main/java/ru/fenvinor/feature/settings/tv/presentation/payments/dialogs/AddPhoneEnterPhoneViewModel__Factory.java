/*
 * Lets Toothpick build AddPhoneEnterPhoneViewModel from eight dependencies looked up in the
 * requesting scope, among them ConfigModel and EnteredPhoneChecker alongside an
 * AddPhoneDialogsCallback, and passes them by position to the constructor. getTargetScope returns
 * its argument and every flag is false, so lookups use the caller's scope and this factory creates
 * a new, uncached view model on each resolution.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs;

import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.ui.common.converters.AllErrorConverter;
import ru.fenvinor.ui.tv.converters.EnteredPhoneChecker;

import toothpick.Factory;
import toothpick.Scope;

import app.keyboard.assets.KeyboardAssetLoader;
import app.menu.repository.LoginContentSource;
import app.core.resources.ResourceManager;
import app.analytics.EventMarker;

public final class AddPhoneEnterPhoneViewModel__Factory implements Factory<AddPhoneEnterPhoneViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AddPhoneEnterPhoneViewModel createInstance(Scope scope) {
    // Each getInstance call may throw if the scope cannot supply that type, and this ends creation
    // before the constructor runs.
    Scope targetScope = getTargetScope(scope);
    KeyboardAssetLoader keyboardAssetLoader = (KeyboardAssetLoader) targetScope.getInstance(KeyboardAssetLoader.class);
    LoginContentSource loginContentSource = (LoginContentSource) targetScope.getInstance(LoginContentSource.class);
    // No cast is needed because getInstance is generic in the requested class and already returns
    // a ResourceManager.
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    AddPhoneDialogsCallback addPhoneDialogsCallback = (AddPhoneDialogsCallback) targetScope.getInstance(AddPhoneDialogsCallback.class);
    AllErrorConverter allErrorConverter = (AllErrorConverter) targetScope.getInstance(AllErrorConverter.class);
    EnteredPhoneChecker enteredPhoneChecker = (EnteredPhoneChecker) targetScope.getInstance(EnteredPhoneChecker.class);
    EventMarker eventMarker = (EventMarker) targetScope.getInstance(EventMarker.class);
    ConfigModel configModel = (ConfigModel) targetScope.getInstance(ConfigModel.class);
    // Argument order follows the constructor's parameter list, and the ResourceManager goes in
    // third under the local name marker.
    return new AddPhoneEnterPhoneViewModel(keyboardAssetLoader, loginContentSource, marker, addPhoneDialogsCallback, allErrorConverter, enteredPhoneChecker, eventMarker, configModel);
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
