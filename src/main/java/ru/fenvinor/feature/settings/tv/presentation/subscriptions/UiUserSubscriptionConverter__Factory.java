/*
 * Builds a UiUserSubscriptionConverter from a ResourceManager and a SubscriptionPriceCopyright
 * looked up in the requesting Toothpick scope. The false annotation flags leave the converter
 * uncached and unscoped, so each request creates another converter.
 */
package ru.fenvinor.feature.settings.tv.presentation.subscriptions;

import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

public final class UiUserSubscriptionConverter__Factory implements Factory<UiUserSubscriptionConverter> {
  @Override
  public UiUserSubscriptionConverter createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    // This lookup relies on the generic return type of getInstance rather than a cast. The
    // assignment is typed the same way as the cast lookups.
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    SubscriptionPriceCopyright subscriptionPriceCopyright = (SubscriptionPriceCopyright) targetScope.getInstance(SubscriptionPriceCopyright.class);
    return new UiUserSubscriptionConverter(marker, subscriptionPriceCopyright);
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
