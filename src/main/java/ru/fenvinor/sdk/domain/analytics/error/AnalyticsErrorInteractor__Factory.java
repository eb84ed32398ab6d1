/*
 * Builds an AnalyticsErrorInteractor for Toothpick from three use cases: element lookup by id,
 * screen API error tracking and application error tracking. Each is resolved from the requesting
 * scope before construction. Unless bound otherwise, the two tracking use cases come from their
 * own factories in this package, which each resolve AnalyticsRepository in turn.
 */
package ru.fenvinor.sdk.domain.analytics.error;

import ru.fenvinor.sdk.domain.usecase.GetElementByIdUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsErrorInteractor__Factory implements Factory<AnalyticsErrorInteractor> {
  @Override
  public AnalyticsErrorInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // GetElementByIdUseCase lives in another package but is resolved from the same scope as the
    // rest.
    GetElementByIdUseCase getElementByIdUseCase = targetScope.getInstance(GetElementByIdUseCase.class);
    TrackScreenApiErrorUseCase trackScreenApiErrorUseCase = targetScope.getInstance(TrackScreenApiErrorUseCase.class);
    TrackApplicationErrorUseCase trackApplicationErrorUseCase = targetScope.getInstance(TrackApplicationErrorUseCase.class);
    // Order matters: the element use case comes first, then screen API tracking, then application
    // tracking.
    return new AnalyticsErrorInteractor(getElementByIdUseCase, trackScreenApiErrorUseCase, trackApplicationErrorUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so each interactor request rebuilds the three use cases as well.
   */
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
