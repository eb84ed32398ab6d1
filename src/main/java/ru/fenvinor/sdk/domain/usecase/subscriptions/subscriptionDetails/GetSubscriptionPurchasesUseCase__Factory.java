/*
 * Supplies GetSubscriptionPurchasesUseCase instances to Toothpick by calling its parameterless
 * constructor; the scope argument is never used for lookups.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSubscriptionPurchasesUseCase__Factory implements Factory<GetSubscriptionPurchasesUseCase> {
  @Override
  public GetSubscriptionPurchasesUseCase createInstance(Scope scope) {
    return new GetSubscriptionPurchasesUseCase();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returning false for both singleton flags means Toothpick keeps no shared copy, so each
   * injection point receives its own use case.
   */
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
