/*
 * Builds HoverRailAnalyticsInteractor for Toothpick. It takes the interactor's three use cases
 * from the scope it is given and passes them to the constructor in a fixed order.
 */
package ru.fenvinor.sdk.domain.analytics.rail;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for HoverRailAnalyticsInteractor: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class HoverRailAnalyticsInteractor__Factory implements Factory<HoverRailAnalyticsInteractor> {
  @Override
  public HoverRailAnalyticsInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument, so the dependencies come from the same scope the
    // request arrived on.
    scope = getTargetScope(scope);
    // The factories shown for these three use cases each ask the scope for ElementsRepository and
    // AnalyticsRepository. Built that way, one call here requests that pair three times.
    ru.fenvinor.sdk.domain.analytics.transition.TrackTransitionEventUseCase param1 = scope.getInstance(ru.fenvinor.sdk.domain.analytics.transition.TrackTransitionEventUseCase.class);
    ru.fenvinor.sdk.domain.analytics.rail.TrackRailElementSelectUseCase param2 = scope.getInstance(ru.fenvinor.sdk.domain.analytics.rail.TrackRailElementSelectUseCase.class);
    ru.fenvinor.sdk.domain.analytics.rail.TrackRailPagingUseCase param3 = scope.getInstance(ru.fenvinor.sdk.domain.analytics.rail.TrackRailPagingUseCase.class);
    return new HoverRailAnalyticsInteractor(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, Toothpick ties the instance to no scope and keeps none for
   * reuse.
   */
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
