/*
 * Creates GetSuscriptionPaymentArgsUseCase for Toothpick using its no-argument constructor;
 * SubscriptionDetailsInteractor__Factory requests it as the last of its ten dependencies.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSuscriptionPaymentArgsUseCase__Factory implements Factory<GetSuscriptionPaymentArgsUseCase> {
  @Override
  public GetSuscriptionPaymentArgsUseCase createInstance(Scope scope) {
    return new GetSuscriptionPaymentArgsUseCase();
  }

  /**
   * Returns the caller's scope unchanged, so nothing is redirected to another scope.
   */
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
