/*
 * Creates GetUserSubscriptionsUseCase by resolving two repositories from one scope and passing
 * them to its constructor in the order the constructor declares them. Every flag method returns
 * false, so the factory reports no scope, singleton or releasable annotation.
 */
package ru.fenvinor.sdk.domain.usecase.settings;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SubscriptionRepository2;
import app.menu.repository.preferences.SubscriptionStatusRepository;

public final class GetUserSubscriptionsUseCase__Factory implements Factory<GetUserSubscriptionsUseCase> {

  @Override
  public GetUserSubscriptionsUseCase createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so both lookups see the same bindings.
    Scope targetScope = getTargetScope(scope);
    SubscriptionRepository2 userSubscriptionsRepository =
        targetScope.getInstance(app.menu.repository.SubscriptionRepository2.class);
    // If either lookup throws, the exception leaves createInstance and no use case is built.
    SubscriptionStatusRepository subscriptionStatusRepository =
        targetScope.getInstance(app.menu.repository.preferences.SubscriptionStatusRepository.class);
    return new GetUserSubscriptionsUseCase(
        userSubscriptionsRepository,
        subscriptionStatusRepository
        );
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
