/*
 * Creates a TermsOfUseViewModel from a ConfigModel and a FeatureComponent resolved in the
 * requesting Toothpick scope. Every annotation flag is false, so instances are neither cached nor
 * scoped and each request builds a new one.
 */
package ru.fenvinor.feature.settings.tv.presentation.support;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;

public final class TermsOfUseViewModel__Factory implements Factory<TermsOfUseViewModel> {
  @Override
  public TermsOfUseViewModel createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    ConfigModel configModel = (ConfigModel) targetScope.getInstance(ConfigModel.class);
    FeatureComponent featureComponent = (FeatureComponent) targetScope.getInstance(FeatureComponent.class);
    return new TermsOfUseViewModel(configModel, featureComponent);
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
    // Resolution uses the caller's scope and its parent scopes, so both bindings must be visible
    // from there.
    return scope;
  }
}
