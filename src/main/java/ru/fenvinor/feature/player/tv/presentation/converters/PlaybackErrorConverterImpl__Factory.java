/*
 * Builds a PlaybackErrorConverterImpl for Toothpick dependency injection. createInstance resolves
 * a ResourceManager, the user preferences and a ConfigModel from the scope it is given, then
 * passes them to the constructor in that order. The other overrides report that the class has no
 * scope, singleton or releasable annotation.
 */
package ru.fenvinor.feature.player.tv.presentation.converters;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.common.marker.Focusable;

public final class PlaybackErrorConverterImpl__Factory implements Factory<PlaybackErrorConverterImpl> {

  @Override
  public PlaybackErrorConverterImpl createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    ResourceManager marker = scope_.getInstance(ResourceManager.class);
    ru.fenvinor.sdk.domain.prefs.IUserPreferences focusable = scope_.getInstance(ru.fenvinor.sdk.domain.prefs.IUserPreferences.class);
    ConfigModel configModel = scope_.getInstance(ConfigModel.class);
    // Constructor arguments are positional, so this order must match the constructor's parameter
    // order. Reordering the lookups above does not change it.
    return
      new PlaybackErrorConverterImpl(
        marker,
        focusable,
        configModel
      );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
