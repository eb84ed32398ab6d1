/*
 * Builds PaymentSuccessViewModel for Toothpick by asking the given scope for four dependencies and
 * passing them to the constructor. The remaining overrides report that the class has no scope,
 * singleton or releasable marking. Because getTargetScope returns its argument, the dependencies
 * come from whichever scope requested the view model.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.dialogs;

import ru.fenvinor.sdk.domain.usecase.contentCard.GetSubscriptionRenewalInfoUseCase;
import ru.fenvinor.sdk.domain.usecase.payment.GetEpisodeToWatchUseCase;
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.contentcard.navigation.ContentCardNavigationApi;

@SuppressWarnings("ALL")
public final class PaymentSuccessViewModel__Factory implements Factory<PaymentSuccessViewModel> {
  @Override
  public PaymentSuccessViewModel createInstance(Scope scope) {
    // Lookups go through getTargetScope so that createInstance follows the same scope-selection
    // rule Toothpick sees; here that is simply the caller's scope.
    Scope targetScope = getTargetScope(scope);
    // Each lookup fills the constructor parameter in the same position, so the order of the four
    // getInstance calls must follow the constructor signature.
    return new PaymentSuccessViewModel(targetScope.getInstance(ContentCardNavigationApi.class), targetScope.getInstance(GetSubscriptionRenewalInfoUseCase.class), targetScope.getInstance(GetEpisodeToWatchUseCase.class), targetScope.getInstance(SubscriptionTimelinePeriodsConverter.class));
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * With no singleton flag, every request gets a fresh view model, since createInstance always
   * calls new.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
