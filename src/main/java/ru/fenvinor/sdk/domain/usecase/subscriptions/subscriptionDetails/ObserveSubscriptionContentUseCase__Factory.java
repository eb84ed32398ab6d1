/*
 * Builds ObserveSubscriptionContentUseCase for Toothpick by fetching a SubscriptionRepository from
 * the requesting scope and passing it to the constructor. The same repository type is also fed to
 * ObserveSubscriptionPurchaseUseCase__Factory, and with all flags false the use case itself is
 * rebuilt on each request.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SubscriptionRepository;

public final class ObserveSubscriptionContentUseCase__Factory implements Factory<ObserveSubscriptionContentUseCase> {
  @Override
  public ObserveSubscriptionContentUseCase createInstance(Scope scope) {
    SubscriptionRepository subscriptionRepository = getTargetScope(scope).getInstance(SubscriptionRepository.class);
    return new ObserveSubscriptionContentUseCase(subscriptionRepository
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
