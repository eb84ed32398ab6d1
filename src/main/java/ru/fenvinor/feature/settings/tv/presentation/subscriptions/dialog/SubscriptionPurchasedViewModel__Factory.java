/*
 * Creates a SubscriptionPurchasedViewModel from a renewal-info use case and a timeline periods
 * converter, both resolved from the Toothpick scope passed to createInstance. All annotation
 * checks return false, so the view model is neither cached as a singleton nor bound to a target
 * scope. Each injection receives its own instance.
 */
package ru.fenvinor.feature.settings.tv.presentation.subscriptions.dialog;

import ru.fenvinor.sdk.domain.usecase.contentCard.GetSubscriptionRenewalInfoUseCase;
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionPurchasedViewModel__Factory implements Factory<SubscriptionPurchasedViewModel> {
  @Override
  public SubscriptionPurchasedViewModel createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    GetSubscriptionRenewalInfoUseCase getSubscriptionRenewalInfoUseCase = (GetSubscriptionRenewalInfoUseCase) targetScope.getInstance(GetSubscriptionRenewalInfoUseCase.class);
    SubscriptionTimelinePeriodsConverter timelinePeriodsConverter = (SubscriptionTimelinePeriodsConverter) targetScope.getInstance(SubscriptionTimelinePeriodsConverter.class);
    return new SubscriptionPurchasedViewModel(getSubscriptionRenewalInfoUseCase, timelinePeriodsConverter);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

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

  /**
   * Returning the argument unchanged means dependencies resolve from whichever scope requested the
   * view model, not from a fixed scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
