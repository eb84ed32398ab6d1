/*
 * Builds GetSubscriptionRenewalInfoUseCase for Toothpick by resolving SubscriptionRepository2 and
 * SubscriptionStatusRepository from the requesting scope and passing them to the constructor in
 * that order. No scope or singleton annotation is reported, so each request through this factory
 * yields a new use case.
 */
package ru.fenvinor.sdk.domain.usecase.contentCard;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SubscriptionRepository2;
import app.menu.repository.preferences.SubscriptionStatusRepository;

@SuppressWarnings("Convert2Diamond")
public final class GetSubscriptionRenewalInfoUseCase__Factory implements Factory<GetSubscriptionRenewalInfoUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetSubscriptionRenewalInfoUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SubscriptionRepository2 param1 = targetScope.getInstance(SubscriptionRepository2.class);
    // The live content and live event use cases depend on this same repository type, so they all
    // share one only when the scope binds a single instance.
    SubscriptionStatusRepository param2 = targetScope.getInstance(SubscriptionStatusRepository.class);
    return new GetSubscriptionRenewalInfoUseCase(param1, param2);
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
