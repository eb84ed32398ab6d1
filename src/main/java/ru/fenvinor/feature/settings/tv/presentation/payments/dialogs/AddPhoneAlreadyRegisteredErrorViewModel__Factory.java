/*
 * Lets Toothpick build AddPhoneAlreadyRegisteredErrorViewModel. createInstance resolves the target
 * scope, pulls an AddPhoneDialogsCallback from it and hands that to the constructor. All the
 * annotation flags report false, so this factory caches nothing and each resolution creates a new
 * view model.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs;

import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback;

import toothpick.Factory;
import toothpick.Scope;

public final class AddPhoneAlreadyRegisteredErrorViewModel__Factory implements Factory<AddPhoneAlreadyRegisteredErrorViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AddPhoneAlreadyRegisteredErrorViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The callback comes from the same scope the view model is requested in, because
    // getTargetScope returns its argument unchanged.
    AddPhoneDialogsCallback addPhoneDialogsCallback = (AddPhoneDialogsCallback) targetScope.getInstance(AddPhoneDialogsCallback.class);
    return new AddPhoneAlreadyRegisteredErrorViewModel(addPhoneDialogsCallback);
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
