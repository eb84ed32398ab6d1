/*
 * Provides SubscriptionPurchasedViewModel to Toothpick, taking a ScreenFactory, a
 * GetSubscriptionRenewalInfoUseCase and a SubscriptionTimelinePeriodsConverter from the scope
 * passed in and constructing the view model with them.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.dialogs;

import ru.fenvinor.sdk.domain.usecase.contentCard.GetSubscriptionRenewalInfoUseCase;
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.subscriptions.ui.factory.ScreenFactory;

public final class SubscriptionPurchasedViewModel__Factory implements Factory<SubscriptionPurchasedViewModel> {
  @Override
  public SubscriptionPurchasedViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScreenFactory screenFactory = targetScope.getInstance(ScreenFactory.class);
    GetSubscriptionRenewalInfoUseCase getSubscriptionRenewalInfoUseCase = targetScope.getInstance(GetSubscriptionRenewalInfoUseCase.class);
    SubscriptionTimelinePeriodsConverter subscriptionTimelinePeriodsConverter = targetScope.getInstance(SubscriptionTimelinePeriodsConverter.class);
    // Three lookups feed three constructor arguments in the same order; a new constructor
    // parameter needs a matching getInstance call here.
    return new SubscriptionPurchasedViewModel(screenFactory, getSubscriptionRenewalInfoUseCase, subscriptionTimelinePeriodsConverter);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * All flags are false, so Toothpick neither retains nor releases an instance, and a new one is
   * built per request.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
