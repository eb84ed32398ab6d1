/*
 * Assembles a SubscriptionDetailsInteractor for Toothpick from ten collaborators, each looked up
 * by class in the requesting scope and passed to the constructor in a fixed positional order. Four
 * of them (offer, purchases, the best, payment args) have factories here that call no-argument
 * constructors, the observe-content and observe-purchase use cases each pull a
 * SubscriptionRepository, and the advantages use case pulls a SubscriptionStatusRepository.
 * Because every flag returns false, each request creates a fresh interactor along with fresh
 * instances of whichever dependencies are also unscoped.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails;

import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase;
import ru.fenvinor.sdk.domain.usecase.subscriptions.GetSubscriptionDetailsPurchaseUseCase;
import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveSubscriptionByIdUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionDetailsInteractor__Factory implements Factory<SubscriptionDetailsInteractor> {
  @Override
  public SubscriptionDetailsInteractor createInstance(Scope scope) {
    // The target scope is computed once and reused for all ten lookups.
    Scope targetScope = getTargetScope(scope);
    ObserveSubscriptionByIdUseCase observeSubscriptionByIdUseCase = targetScope.getInstance(ObserveSubscriptionByIdUseCase.class);
    ObserveSubscriptionContentUseCase observeSubscriptionContentUseCase = targetScope.getInstance(ObserveSubscriptionContentUseCase.class);
    ObserveSubscriptionPurchaseUseCase observeSubscriptionPurchaseUseCase = targetScope.getInstance(ObserveSubscriptionPurchaseUseCase.class);
    GetSubscriptionOfferUseCase getSubscriptionOfferUseCase = targetScope.getInstance(GetSubscriptionOfferUseCase.class);
    GetSubscriptionPurchasesUseCase getSubscriptionPurchasesUseCase = targetScope.getInstance(GetSubscriptionPurchasesUseCase.class);
    GetSubscriptionTheBestUseCase getSubscriptionTheBestUseCase = targetScope.getInstance(GetSubscriptionTheBestUseCase.class);
    GetSubscriptionAdvantagesUseCase getSubscriptionAdvantagesUseCase = targetScope.getInstance(GetSubscriptionAdvantagesUseCase.class);
    PurchaseUseCase purchaseUseCase = targetScope.getInstance(PurchaseUseCase.class);
    GetSubscriptionDetailsPurchaseUseCase getSubscriptionDetailsPurchaseUseCase = targetScope.getInstance(GetSubscriptionDetailsPurchaseUseCase.class);
    GetSuscriptionPaymentArgsUseCase getSuscriptionPaymentArgsUseCase = targetScope.getInstance(GetSuscriptionPaymentArgsUseCase.class);
    // Arguments must stay in the constructor's parameter order; an exception from any getInstance
    // call above stops construction before this point.
    return new SubscriptionDetailsInteractor(observeSubscriptionByIdUseCase
    , observeSubscriptionContentUseCase
    , observeSubscriptionPurchaseUseCase
    , getSubscriptionOfferUseCase
    , getSubscriptionPurchasesUseCase
    , getSubscriptionTheBestUseCase
    , getSubscriptionAdvantagesUseCase
    , purchaseUseCase
    , getSubscriptionDetailsPurchaseUseCase
    , getSuscriptionPaymentArgsUseCase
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
