/*
 * Lets Toothpick build AddPhoneViewModel by resolving a FeatureComponent, an
 * AddPhoneDialogsCallback and a UiCallCenter from the requesting scope and handing them to the
 * constructor in that order. All flags are false, so this factory caches nothing and builds a new
 * instance on each resolution.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs;

import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback;
import ru.fenvinor.ui.common.models.UiCallCenter;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;

public final class AddPhoneViewModel__Factory implements Factory<AddPhoneViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AddPhoneViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeatureComponent featureComponent = (FeatureComponent) targetScope.getInstance(FeatureComponent.class);
    AddPhoneDialogsCallback addPhoneDialogsCallback = (AddPhoneDialogsCallback) targetScope.getInstance(AddPhoneDialogsCallback.class);
    UiCallCenter uiCallCenter = (UiCallCenter) targetScope.getInstance(UiCallCenter.class);
    // The constructor is reached only after all three lookups succeed, and any one that throws
    // stops creation.
    return new AddPhoneViewModel(featureComponent, addPhoneDialogsCallback, uiCallCenter);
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
