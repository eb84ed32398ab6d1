/*
 * Assembles LoginVariantsViewModel from six dependencies taken from the requesting scope: the FTE
 * API and navigation, resources, config, the FTE feature facade and the error converter. It shares
 * FteNavigation with the other FTE screens' factories, so each of them relies on the named
 * LandingNavigation binding being present. Every flag override returns false.
 */
package ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants;

import ru.fenvinor.feature.fte.tv.impl.FteNavigation;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.fte.api.FteApi;
import app.core.resources.ResourceManager;

@SuppressWarnings("ALL")
public final class LoginVariantsViewModel__Factory implements Factory<LoginVariantsViewModel> {
  @Override
  public LoginVariantsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The six lookups map positionally onto the constructor parameters, so a new constructor
    // parameter needs a matching lookup in the same slot.
    return new LoginVariantsViewModel(targetScope.getInstance(FteApi.class), targetScope.getInstance(FteNavigation.class), targetScope.getInstance(ResourceManager.class), targetScope.getInstance(ConfigModel.class), targetScope.getInstance(FteFeatureFacade.class), targetScope.getInstance(AllErrorConverter.class));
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
