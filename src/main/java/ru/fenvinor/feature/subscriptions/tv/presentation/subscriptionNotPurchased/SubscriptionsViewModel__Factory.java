/*
 * Supplies SubscriptionsViewModel instances to Toothpick: createInstance resolves six
 * collaborators from the given scope, among them the SubscriptionToSubscriptionMainItemConverter,
 * and hands them to the constructor in parameter order. Because the converter is itself looked up
 * through the scope, its own factory can run as part of this call.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased;

import ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.analytics.EventMarker;
import app.subscriptions.ui.factory.ScreenFactory;
import app.core.resources.ResourceManager;

public final class SubscriptionsViewModel__Factory implements Factory<SubscriptionsViewModel> {
  @Override
  public SubscriptionsViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every lookup below uses the caller's scope
    // rather than a parent or named one.
    Scope targetScope = getTargetScope(scope);
    ScreenFactory screenFactory = targetScope.getInstance(ScreenFactory.class);
    SubscriptionsUseCase subscriptionsUseCase = targetScope.getInstance(SubscriptionsUseCase.class);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    SubscriptionToSubscriptionMainItemConverter subscriptionToSubscriptionMainItemConverter = targetScope.getInstance(SubscriptionToSubscriptionMainItemConverter.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    return new SubscriptionsViewModel(screenFactory, subscriptionsUseCase, marker, allErrorConverter, subscriptionToSubscriptionMainItemConverter, eventMarker);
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

  /**
   * False here, together with the other flags, means Toothpick keeps no cached instance, so each
   * injection builds a new view model.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
