/*
 * Lets Toothpick build TopUpAccountViewModel from a FeatureComponent and a KeyboardAssetLoader
 * taken from the requesting scope. getTargetScope returns its argument and every flag is false, so
 * lookups stay in the caller's scope and each resolution creates a new view model.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs;

import toothpick.Factory;
import toothpick.Scope;

import app.keyboard.assets.KeyboardAssetLoader;
import app.settings.tv.binding.FeatureComponent;

public final class TopUpAccountViewModel__Factory implements Factory<TopUpAccountViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public TopUpAccountViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeatureComponent featureComponent = (FeatureComponent) targetScope.getInstance(FeatureComponent.class);
    KeyboardAssetLoader keyboardAssetLoader = (KeyboardAssetLoader) targetScope.getInstance(KeyboardAssetLoader.class);
    // The FeatureComponent is fetched first and passed first, which matches the constructor's
    // parameter order.
    return new TopUpAccountViewModel(featureComponent, keyboardAssetLoader);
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
