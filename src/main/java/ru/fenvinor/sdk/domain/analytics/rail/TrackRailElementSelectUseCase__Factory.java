/*
 * Builds TrackRailElementSelectUseCase for Toothpick. It gets an ElementsRepository and an
 * AnalyticsRepository from the scope and passes them in that order to the constructor.
 */
package ru.fenvinor.sdk.domain.analytics.rail;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for TrackRailElementSelectUseCase: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class TrackRailElementSelectUseCase__Factory implements Factory<TrackRailElementSelectUseCase> {
  @Override
  public TrackRailElementSelectUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both repositories are resolved from the
    // scope passed in.
    scope = getTargetScope(scope);
    app.menu.repository.ElementsRepository param1 = scope.getInstance(app.menu.repository.ElementsRepository.class);
    app.menu.repository.AnalyticsRepository param2 = scope.getInstance(app.menu.repository.AnalyticsRepository.class);
    return new TrackRailElementSelectUseCase(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, Toothpick ties the use case to no scope and caches no
   * instance of it.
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
