/*
 * Assembles a PaymentAnalyticsInteractor for Toothpick from six use cases resolved one by one from
 * the requesting scope. Two of them come from this package and three from the general use case
 * packages, plus transition tracking. Unless bound otherwise, InitPurchaseSourceUseCase and
 * TrackPurchaseEventUseCase are built by their own factories, so one interactor request triggers
 * at least two AnalyticsRepository lookups.
 */
package ru.fenvinor.sdk.domain.analytics.payment;

import ru.fenvinor.sdk.domain.analytics.transition.TrackTransitionEventUseCase;
import ru.fenvinor.sdk.domain.usecase.GetElementByIdUseCase;
import ru.fenvinor.sdk.domain.usecase.products.GetPaymentMethodsUseCase;
import ru.fenvinor.sdk.domain.usecase.products.GetProductsByElementIdUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentAnalyticsInteractor__Factory implements Factory<PaymentAnalyticsInteractor> {
  @Override
  public PaymentAnalyticsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in the order listed. If any binding is missing, Toothpick throws at that point,
    // and the remaining dependencies are never resolved.
    InitPurchaseSourceUseCase initPurchaseSourceUseCase = targetScope.getInstance(InitPurchaseSourceUseCase.class);
    GetElementByIdUseCase getElementByIdUseCase = targetScope.getInstance(GetElementByIdUseCase.class);
    GetProductsByElementIdUseCase getProductsByElementIdUseCase = targetScope.getInstance(GetProductsByElementIdUseCase.class);
    GetPaymentMethodsUseCase getPaymentMethodsUseCase = targetScope.getInstance(GetPaymentMethodsUseCase.class);
    TrackPurchaseEventUseCase trackPurchaseEventUseCase = targetScope.getInstance(TrackPurchaseEventUseCase.class);
    TrackTransitionEventUseCase trackTransitionEventUseCase = targetScope.getInstance(TrackTransitionEventUseCase.class);
    // There are six positional arguments: purchase source, element lookup, products by element,
    // payment methods, purchase tracking, transition tracking. They must line up with the
    // constructor.
    return new PaymentAnalyticsInteractor(initPurchaseSourceUseCase, getElementByIdUseCase, getProductsByElementIdUseCase, getPaymentMethodsUseCase, trackPurchaseEventUseCase, trackTransitionEventUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With every flag false, each injection point receives its own interactor along with freshly
   * resolved use cases.
   */
  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
