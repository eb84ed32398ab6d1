/*
 * Assembles a PaymentInteractor for Toothpick from three use cases resolved in the requesting
 * scope: server time, sport item and subscription renewal info. All annotation flags are false, so
 * every injection yields a new interactor and new unscoped dependencies.
 */
package ru.fenvinor.sdk.domain.usecase.payment;

import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase;
import ru.fenvinor.sdk.domain.usecase.contentCard.GetSubscriptionRenewalInfoUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentInteractor__Factory implements Factory<PaymentInteractor> {
  @Override
  public PaymentInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GetServerTimeUseCase serverTimeUseCase = targetScope.getInstance(GetServerTimeUseCase.class);
    // Unless the scope binds it otherwise, this lookup is served by GetSportItemUseCase__Factory,
    // which in turn resolves a SportItemRepository.
    GetSportItemUseCase sportItemUseCase = targetScope.getInstance(GetSportItemUseCase.class);
    GetSubscriptionRenewalInfoUseCase subscriptionRenewalInfoUseCase = targetScope.getInstance(GetSubscriptionRenewalInfoUseCase.class);
    // The argument order must match the PaymentInteractor constructor; swapping two use cases of
    // different types would not compile.
    return new PaymentInteractor(serverTimeUseCase, sportItemUseCase, subscriptionRenewalInfoUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
