/*
 * Creates a GetSubscriptionOfferUseCase for Toothpick with its no-argument constructor, so nothing
 * is read from the scope. getTargetScope returns the given scope unchanged and all annotation
 * flags are false, meaning instances are neither cached nor tied to a particular scope.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSubscriptionOfferUseCase__Factory implements Factory<GetSubscriptionOfferUseCase> {
  @Override
  public GetSubscriptionOfferUseCase createInstance(Scope scope) {
    return new GetSubscriptionOfferUseCase();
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
