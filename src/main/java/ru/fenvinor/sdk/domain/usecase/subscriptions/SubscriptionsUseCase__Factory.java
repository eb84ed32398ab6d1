/*
 * Creates SubscriptionsUseCase instances for Toothpick from two repositories, a
 * SubscriptionRepository and a PatchWallRepository, both looked up in the requesting scope.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.PatchWallRepository;
import app.menu.repository.SubscriptionRepository;

public final class SubscriptionsUseCase__Factory implements Factory<SubscriptionsUseCase> {
  @Override
  public SubscriptionsUseCase createInstance(Scope scope) {
    // The target scope is computed once and shared by both lookups, so the two repositories always
    // come from the same scope.
    Scope targetScope = getTargetScope(scope);
    SubscriptionRepository subscriptionRepository = targetScope.getInstance(app.menu.repository.SubscriptionRepository.class);
    PatchWallRepository patchWallRepository = targetScope.getInstance(app.menu.repository.PatchWallRepository.class);
    // The argument order, subscription repository first, must match the constructor; the two types
    // differ, so a mismatch fails to compile.
    return new SubscriptionsUseCase(subscriptionRepository
        , patchWallRepository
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
