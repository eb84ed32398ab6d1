/*
 * Wires SettingsSubscriptionsInteractor from three use cases rather than from repositories: two
 * come from this settings package and one from the subscriptions package. Each use case is itself
 * obtained through the scope, so it can in turn be built by its own factory. The
 * GetUserSubscriptionsUseCase and ToggleSubscriptionAutoRenewUseCase factories in this package are
 * such factories, and they pull in the repositories they need.
 */
package ru.fenvinor.sdk.domain.usecase.settings;

import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveUserActiveSubscriptionsUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsSubscriptionsInteractor__Factory implements Factory<SettingsSubscriptionsInteractor> {

  @Override
  public SettingsSubscriptionsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // All three use cases resolve in the caller's scope, since getTargetScope returns its argument
    // unchanged.
    GetUserSubscriptionsUseCase getUserSubscriptionsUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.settings.GetUserSubscriptionsUseCase.class);
    ToggleSubscriptionAutoRenewUseCase toggleSubscriptionUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.settings.ToggleSubscriptionAutoRenewUseCase.class);
    // This use case comes from the subscriptions package, but it is resolved through the same
    // scope as the two settings use cases.
    ObserveUserActiveSubscriptionsUseCase observeUserSubscriptionsUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveUserActiveSubscriptionsUseCase.class);
    return new SettingsSubscriptionsInteractor(
        getUserSubscriptionsUseCase,
        toggleSubscriptionUseCase,
        observeUserSubscriptionsUseCase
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
