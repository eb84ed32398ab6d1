/*
 * Creates SubscriptionFeatureFacade for Toothpick, wiring in an ObserveSubscriptionsUseCase taken
 * from the requesting scope.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails;

import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveSubscriptionsUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionFeatureFacade__Factory implements Factory<SubscriptionFeatureFacade> {
  @Override
  public SubscriptionFeatureFacade createInstance(Scope scope) {
    // The lookup goes through getTargetScope, which returns the scope exactly as given.
    ObserveSubscriptionsUseCase observeSubscriptionsUseCase = getTargetScope(scope).getInstance(ObserveSubscriptionsUseCase.class);
    return new SubscriptionFeatureFacade(observeSubscriptionsUseCase
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * No singleton flags are set, so each request yields a separate facade.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
