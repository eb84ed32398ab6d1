/*
 * Creates ToggleSubscriptionAutoRenewUseCase with a SubscriptionRepository2 resolved from the
 * requesting scope. The same repository type also feeds GetUserSubscriptionsUseCase, and both use
 * cases end up inside SettingsSubscriptionsInteractor.
 */
package ru.fenvinor.sdk.domain.usecase.settings;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SubscriptionRepository2;

public final class ToggleSubscriptionAutoRenewUseCase__Factory implements Factory<ToggleSubscriptionAutoRenewUseCase> {

  @Override
  public ToggleSubscriptionAutoRenewUseCase createInstance(Scope scope) {
    // Whether the two use cases share one repository object depends on how SubscriptionRepository2
    // is bound in the scope, not on this factory.
    Scope targetScope = getTargetScope(scope);
    SubscriptionRepository2 subscriptionsRepository =
        targetScope.getInstance(app.menu.repository.SubscriptionRepository2.class);
    return new ToggleSubscriptionAutoRenewUseCase(
        subscriptionsRepository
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
