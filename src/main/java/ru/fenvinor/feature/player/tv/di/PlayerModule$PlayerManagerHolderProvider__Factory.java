package ru.fenvinor.feature.player.tv.di;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for PlayerModule.PlayerManagerHolderProvider: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class PlayerModule$PlayerManagerHolderProvider__Factory implements Factory<PlayerModule.PlayerManagerHolderProvider> {
  @Override
  public PlayerModule.PlayerManagerHolderProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ru.fenvinor.sdk.domain.entity.config.ConfigModel param1 = scope.getInstance(ru.fenvinor.sdk.domain.entity.config.ConfigModel.class);
    app.menu.repository.DeviceInfo param2 = scope.getInstance(app.menu.repository.DeviceInfo.class);
    app.analytics.EventMarker param3 = scope.getInstance(app.analytics.EventMarker.class);
    android.content.Context param4 = scope.getInstance(android.content.Context.class);
    return new PlayerModule.PlayerManagerHolderProvider(param1, param2, param3, param4);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
