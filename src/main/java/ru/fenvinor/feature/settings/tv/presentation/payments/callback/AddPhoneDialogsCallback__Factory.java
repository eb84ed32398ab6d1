/*
 * Builds an AddPhoneDialogsCallback for Toothpick with its no-argument constructor and takes
 * nothing from the scope. Every flag method returns false, so the factory asks for no scoping,
 * singleton or release handling, and each call yields a new object.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.callback;

import toothpick.Factory;
import toothpick.Scope;

public final class AddPhoneDialogsCallback__Factory implements Factory<AddPhoneDialogsCallback> {
  @Override
  @SuppressWarnings("unchecked")
  public AddPhoneDialogsCallback createInstance(Scope scope) {
    return new AddPhoneDialogsCallback();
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
