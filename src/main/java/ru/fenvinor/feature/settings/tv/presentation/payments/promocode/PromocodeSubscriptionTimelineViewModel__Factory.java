/*
 * Resolves a PaymentInteractor and a SubscriptionTimelinePeriodsConverter from the given Toothpick
 * scope and constructs a PromocodeSubscriptionTimelineViewModel with them. All annotation checks
 * answer false, so no instance is cached or tied to a particular scope, and each call yields a new
 * view model.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.promocode;

import ru.fenvinor.sdk.domain.usecase.payment.PaymentInteractor;
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter;

import toothpick.Factory;
import toothpick.Scope;

public final class PromocodeSubscriptionTimelineViewModel__Factory implements Factory<PromocodeSubscriptionTimelineViewModel> {
  @Override
  public PromocodeSubscriptionTimelineViewModel createInstance(Scope scope) {
    // Lookups start in the scope passed to createInstance because getTargetScope returns it
    // unchanged. Each getInstance call fails if no binding for that type can be found.
    Scope targetScope = (Scope) getTargetScope(scope);
    PaymentInteractor paymentInteractor = (PaymentInteractor) targetScope.getInstance(PaymentInteractor.class);
    SubscriptionTimelinePeriodsConverter timelinePeriodsConverter = (SubscriptionTimelinePeriodsConverter) targetScope.getInstance(SubscriptionTimelinePeriodsConverter.class);
    return new PromocodeSubscriptionTimelineViewModel(paymentInteractor, timelinePeriodsConverter);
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
