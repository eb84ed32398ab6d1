/*
 * Lets Toothpick build AddPhoneCheckCodeErrorViewModel by fetching an AddPhoneDialogsCallback from
 * the requesting scope and passing it to the constructor. Every annotation flag is false, so the
 * factory requests no caching or release handling and each lookup builds a new instance.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs;

import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback;

import toothpick.Factory;
import toothpick.Scope;

public final class AddPhoneCheckCodeErrorViewModel__Factory implements Factory<AddPhoneCheckCodeErrorViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AddPhoneCheckCodeErrorViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot supply the callback, getInstance throws and no view model is created.
    AddPhoneDialogsCallback addPhoneDialogsCallback = (AddPhoneDialogsCallback) targetScope.getInstance(AddPhoneDialogsCallback.class);
    return new AddPhoneCheckCodeErrorViewModel(addPhoneDialogsCallback);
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
