/*
 * Assembles a SettingsSubscriptionsViewModel from four dependencies resolved from the caller's
 * Toothpick scope, including a UiUserSubscriptionConverter from the same package. Every caching
 * and scope flag returns false, so a new view model is made per request and the injector does not
 * pin it to any scope.
 */
package ru.fenvinor.feature.settings.tv.presentation.subscriptions;

import ru.fenvinor.sdk.domain.usecase.settings.SettingsSubscriptionsInteractor;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;

public final class SettingsSubscriptionsViewModel__Factory implements Factory<SettingsSubscriptionsViewModel> {
  @Override
  public SettingsSubscriptionsViewModel createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    SettingsSubscriptionsInteractor settingsSubscriptionsInteractor = (SettingsSubscriptionsInteractor) targetScope.getInstance(SettingsSubscriptionsInteractor.class);
    FeatureComponent featureComponent = (FeatureComponent) targetScope.getInstance(FeatureComponent.class);
    // The converter is itself obtained through getInstance, so the scope resolves it through its
    // own binding, which may build it from further lookups before this view model is constructed.
    UiUserSubscriptionConverter userSubscriptionConverter = (UiUserSubscriptionConverter) targetScope.getInstance(UiUserSubscriptionConverter.class);
    AllErrorConverter errorConverter = (AllErrorConverter) targetScope.getInstance(AllErrorConverter.class);
    return new SettingsSubscriptionsViewModel(settingsSubscriptionsInteractor, featureComponent, userSubscriptionConverter, errorConverter);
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
