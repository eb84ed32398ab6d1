/*
 * Creates PlatformsViewModel with six dependencies resolved from the requesting scope. They are
 * the same set LoginVariantsViewModel takes, but in a different order: navigation first and FteApi
 * fifth. Because FteNavigation comes through its own factory, this screen also needs the named
 * LandingNavigation binding.
 */
package ru.fenvinor.feature.fte.tv.impl.presentation.platforms;

import ru.fenvinor.feature.fte.tv.impl.FteNavigation;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.fte.api.FteApi;

@SuppressWarnings("ALL")
public final class PlatformsViewModel__Factory implements Factory<PlatformsViewModel> {
  @Override
  public PlatformsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The order matches this constructor, not the sibling FTE factories, so copying a lookup list
    // from a sibling factory would put arguments in the wrong places.
    return new PlatformsViewModel(targetScope.getInstance(FteNavigation.class), targetScope.getInstance(ResourceManager.class), targetScope.getInstance(FteFeatureFacade.class), targetScope.getInstance(AllErrorConverter.class), targetScope.getInstance(FteApi.class), targetScope.getInstance(ConfigModel.class));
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
