/*
 * Creates PurchasedSubscriptionViewModel objects for Toothpick by resolving seven dependencies
 * from the caller's scope, including a UserInfoRepository and an AtomicFlag, then passing them to
 * the constructor. The scope is used as given, and all five annotation flags are false, so no
 * instance is cached or tied to a scope and each request yields a fresh view model.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased;

import ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.analytics.EventMarker;
import app.menu.repository.UserInfoRepository;
import app.subscriptions.purchased.AtomicFlag;
import app.subscriptions.ui.factory.ScreenFactory;
import app.core.resources.ResourceManager;

public final class PurchasedSubscriptionViewModel__Factory implements Factory<PurchasedSubscriptionViewModel> {
  @Override
  public PurchasedSubscriptionViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScreenFactory screenFactory = targetScope.getInstance(ScreenFactory.class);
    SubscriptionsUseCase subscriptionsUseCase = targetScope.getInstance(SubscriptionsUseCase.class);
    UserInfoRepository userInfoRepository = targetScope.getInstance(UserInfoRepository.class);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    // AtomicFlag is requested like any other binding; whether callers share one instance depends
    // on how the scope binds it, not on this factory.
    AtomicFlag atomicFlag = targetScope.getInstance(AtomicFlag.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    // Argument order must match the constructor's parameter list, screenFactory first and
    // eventMarker last.
    return new PurchasedSubscriptionViewModel(screenFactory, subscriptionsUseCase, userInfoRepository, marker, allErrorConverter, atomicFlag, eventMarker);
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
