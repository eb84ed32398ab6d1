/*
 * Resolves a SubscriptionRepository from the requesting scope and passes it into a new
 * ObserveSubscriptionPurchaseUseCase for Toothpick.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SubscriptionRepository;

public final class ObserveSubscriptionPurchaseUseCase__Factory implements Factory<ObserveSubscriptionPurchaseUseCase> {
  @Override
  public ObserveSubscriptionPurchaseUseCase createInstance(Scope scope) {
    // Whether this use case and ObserveSubscriptionContentUseCase end up sharing one repository
    // depends on how SubscriptionRepository is bound in the scope, since this factory caches
    // nothing itself.
    SubscriptionRepository subscriptionRepository = getTargetScope(scope).getInstance(SubscriptionRepository.class);
    return new ObserveSubscriptionPurchaseUseCase(subscriptionRepository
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
