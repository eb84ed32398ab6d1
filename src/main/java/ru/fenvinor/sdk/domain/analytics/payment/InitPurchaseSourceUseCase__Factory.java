/*
 * Builds an InitPurchaseSourceUseCase for Toothpick from the AnalyticsRepository bound in the
 * requesting scope. No annotation flag is set, so nothing is cached.
 */
package ru.fenvinor.sdk.domain.analytics.payment;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.AnalyticsRepository;

public final class InitPurchaseSourceUseCase__Factory implements Factory<InitPurchaseSourceUseCase> {
  @Override
  public InitPurchaseSourceUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the single constructor argument. Adding a parameter to the use case requires a
    // matching lookup here.
    AnalyticsRepository analyticsRepository = targetScope.getInstance(AnalyticsRepository.class);
    return new InitPurchaseSourceUseCase(analyticsRepository);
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

  /**
   * No scope annotation means the instance may be created in whichever scope asks for it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
