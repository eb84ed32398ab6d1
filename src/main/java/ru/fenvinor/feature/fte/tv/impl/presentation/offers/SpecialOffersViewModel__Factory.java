/*
 * Produces SpecialOffersViewModel from the FteApi, AllErrorConverter, FteFeatureFacade and
 * EventMarker found in the caller's scope. Unlike the sibling FTE screens, it takes neither
 * FteNavigation nor ConfigModel. All flag methods return false, so the view model is unscoped.
 */
package ru.fenvinor.feature.fte.tv.impl.presentation.offers;

import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.fte.api.FteApi;
import app.analytics.EventMarker;

@SuppressWarnings("ALL")
public final class SpecialOffersViewModel__Factory implements Factory<SpecialOffersViewModel> {
  @Override
  public SpecialOffersViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup order differs from the other FTE view models because it follows this
    // constructor's own parameter order, with EventMarker last.
    return new SpecialOffersViewModel(targetScope.getInstance(FteApi.class), targetScope.getInstance(AllErrorConverter.class), targetScope.getInstance(FteFeatureFacade.class), targetScope.getInstance(EventMarker.class));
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
