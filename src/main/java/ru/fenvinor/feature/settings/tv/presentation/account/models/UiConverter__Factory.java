/*
 * Builds a UiConverter for Toothpick from a ConfigModel and a ResourceManager taken from the given
 * scope. Each createInstance call constructs a new UiConverter, and every flag method reports that
 * no scope, singleton or releasable annotation applies.
 */
package ru.fenvinor.feature.settings.tv.presentation.account.models;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

public final class UiConverter__Factory implements Factory<UiConverter> {
  @Override
  public UiConverter createInstance(Scope scope) {
    Scope scope2 = getTargetScope(scope);
    ConfigModel configModel = scope2.getInstance(ConfigModel.class);
    ResourceManager marker = scope2.getInstance(ResourceManager.class);
    return new UiConverter(configModel, marker);
  }

  /**
   * Returns the caller's scope unchanged, so both dependencies are looked up in the scope where
   * the request started.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
