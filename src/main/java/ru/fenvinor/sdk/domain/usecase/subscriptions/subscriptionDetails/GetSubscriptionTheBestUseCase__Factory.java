/*
 * Produces GetSubscriptionTheBestUseCase for Toothpick through its no-argument constructor, with
 * no dependencies to resolve.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSubscriptionTheBestUseCase__Factory implements Factory<GetSubscriptionTheBestUseCase> {
  @Override
  public GetSubscriptionTheBestUseCase createInstance(Scope scope) {
    return new GetSubscriptionTheBestUseCase();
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

  /**
   * With no scope annotation the instance is not bound to a specific scope, and the other false
   * flags rule out caching and releasing it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
