/*
 * Builds a SubscriptionToSubscriptionMainItemConverter for the Toothpick injector by taking a
 * ResourceManager and a SubscriptionPriceCopyright from the scope it is given and passing them to
 * the constructor. Every flag method returns false, so Toothpick treats the converter as unscoped
 * and non-singleton and calls createInstance for each injection.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased;

import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

public final class SubscriptionToSubscriptionMainItemConverter__Factory implements Factory<SubscriptionToSubscriptionMainItemConverter> {
  @Override
  public SubscriptionToSubscriptionMainItemConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    SubscriptionPriceCopyright subscriptionPriceCopyright = targetScope.getInstance(SubscriptionPriceCopyright.class);
    // Both dependencies are resolved before construction, in the constructor's argument order.
    return new SubscriptionToSubscriptionMainItemConverter(marker, subscriptionPriceCopyright);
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
