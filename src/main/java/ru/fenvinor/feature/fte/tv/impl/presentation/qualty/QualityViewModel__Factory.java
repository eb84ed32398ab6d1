/*
 * Builds QualityViewModel from the FteNavigation, ResourceManager, ConfigModel and
 * FteFeatureFacade found in the caller's scope. This follows FteViewModel's four-dependency
 * pattern, with the facade in place of FteApi. Every flag method returns false, so nothing marks
 * the instance for caching or release.
 */
package ru.fenvinor.feature.fte.tv.impl.presentation.qualty;

import ru.fenvinor.feature.fte.tv.impl.FteNavigation;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

@SuppressWarnings("ALL")
public final class QualityViewModel__Factory implements Factory<QualityViewModel> {
  @Override
  public QualityViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // FteFeatureFacade must be bound in this scope, and the lookups run in constructor-parameter
    // order.
    return new QualityViewModel(targetScope.getInstance(FteNavigation.class), targetScope.getInstance(ResourceManager.class), targetScope.getInstance(ConfigModel.class), targetScope.getInstance(FteFeatureFacade.class));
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
