/*
 * Creates ObserveSubscriptionsUseCase instances for Toothpick, resolving a SubscriptionRepository
 * from the requesting scope and passing it to the constructor.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SubscriptionRepository;

public final class ObserveSubscriptionsUseCase__Factory implements Factory<ObserveSubscriptionsUseCase> {
  @Override
  public ObserveSubscriptionsUseCase createInstance(Scope scope) {
    // Both SubscriptionFeatureFacade__Factory and SubscriptionDetailsFeatureFacade__Factory
    // request this use case; with every flag below false, each of those facades receives its own
    // separate instance rather than a shared one.
    SubscriptionRepository subscriptionRepository = getTargetScope(scope).getInstance(app.menu.repository.SubscriptionRepository.class);
    return new ObserveSubscriptionsUseCase(subscriptionRepository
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
    return false;
  }
}
