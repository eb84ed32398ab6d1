/*
 * Creates SubscriptionFeatureFacade instances for Toothpick from a single
 * ObserveSubscriptionsUseCase resolved in the requesting scope.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionFeatureFacade__Factory implements Factory<SubscriptionFeatureFacade> {
  @Override
  public SubscriptionFeatureFacade createInstance(Scope scope) {
    // Unless the scope binds it otherwise, resolving this use case goes on to
    // ObserveSubscriptionsUseCase__Factory, which fetches a SubscriptionRepository, so one facade
    // request reaches two levels of lookups.
    ObserveSubscriptionsUseCase observeSubscriptionsUseCase = getTargetScope(scope).getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveSubscriptionsUseCase.class);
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
    // No caching flag is set, so each request yields a new facade.
    return false;
  }
}
