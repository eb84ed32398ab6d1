/*
 * Lets Toothpick build UnbindCardDialogViewModel, whose only dependency is a FeatureComponent
 * taken from the scope the view model is requested in. Every flag method returns false, so this
 * factory asks for no scoping, singleton or release handling, and a new view model is made on each
 * resolution.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;

public final class UnbindCardDialogViewModel__Factory implements Factory<UnbindCardDialogViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public UnbindCardDialogViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeatureComponent featureComponent = (FeatureComponent) targetScope.getInstance(FeatureComponent.class);
    return new UnbindCardDialogViewModel(featureComponent);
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
