/*
 * Builds FteViewModel from FteApi, FteNavigation, ResourceManager and ConfigModel, all resolved in
 * the caller's scope. FteNavigation is itself built by its own factory, which needs the named
 * LandingNavigation binding, so that binding must also be reachable from this scope.
 */
package ru.fenvinor.feature.fte.tv.impl.presentation;

import ru.fenvinor.feature.fte.tv.impl.FteNavigation;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.fte.api.FteApi;
import app.core.resources.ResourceManager;

@SuppressWarnings("ALL")
public final class FteViewModel__Factory implements Factory<FteViewModel> {
  @Override
  public FteViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each call resolves the dependencies again and returns a new view model; nothing is cached
    // here.
    return new FteViewModel(targetScope.getInstance(FteApi.class), targetScope.getInstance(FteNavigation.class), targetScope.getInstance(ResourceManager.class), targetScope.getInstance(ConfigModel.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
