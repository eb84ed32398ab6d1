/*
 * Assembles a SubscriptionDetailsFeatureFacade for Toothpick from eight use cases: six from the
 * subscriptionDetails subpackage plus ObserveSubscriptionByIdUseCase and
 * ObserveSubscriptionsUseCase from this package. createInstance resolves the target scope once,
 * pulls each dependency from it in turn, and passes them positionally to the facade constructor.
 * Resolving any of these use cases can in turn trigger their own factories, so one facade request
 * may build a small tree of objects.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions;

import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionAdvantagesUseCase;
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionOfferUseCase;
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionPurchasesUseCase;
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionTheBestUseCase;
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.ObserveSubscriptionContentUseCase;
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.ObserveSubscriptionPurchaseUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionDetailsFeatureFacade__Factory implements Factory<SubscriptionDetailsFeatureFacade> {
  @Override
  public SubscriptionDetailsFeatureFacade createInstance(Scope scope) {
    // Resolved once and reused for all eight lookups, so every dependency comes from the same
    // scope.
    Scope targetScope = getTargetScope(scope);
    // Two of these types, ObserveSubscriptionByIdUseCase and ObserveSubscriptionsUseCase, have
    // factories alongside this one that each pull a SubscriptionRepository, so that repository may
    // be requested more than once per facade.
    ObserveSubscriptionByIdUseCase observeSubscriptionByIdUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveSubscriptionByIdUseCase.class);
    ObserveSubscriptionContentUseCase observeSubscriptionContentUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.ObserveSubscriptionContentUseCase.class);
    ObserveSubscriptionPurchaseUseCase observeSubscriptionPurchaseUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.ObserveSubscriptionPurchaseUseCase.class);
    GetSubscriptionOfferUseCase getSubscriptionOfferUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionOfferUseCase.class);
    GetSubscriptionPurchasesUseCase getSubscriptionPurchasesUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionPurchasesUseCase.class);
    GetSubscriptionTheBestUseCase getSubscriptionTheBestUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionTheBestUseCase.class);
    GetSubscriptionAdvantagesUseCase getSubscriptionAdvantagesUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionAdvantagesUseCase.class);
    ObserveSubscriptionsUseCase observeSubscriptionsUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveSubscriptionsUseCase.class);
    // Arguments are positional and all eight have distinct types, so a reordering that disagrees
    // with the constructor fails to compile rather than misbinding.
    return new SubscriptionDetailsFeatureFacade(observeSubscriptionByIdUseCase
        , observeSubscriptionContentUseCase
        , observeSubscriptionPurchaseUseCase
        , getSubscriptionOfferUseCase
        , getSubscriptionPurchasesUseCase
        , getSubscriptionTheBestUseCase
        , getSubscriptionAdvantagesUseCase
        , observeSubscriptionsUseCase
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

  /**
   * With every flag false, Toothpick builds a new facade, and runs these eight lookups again, on
   * each request.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
