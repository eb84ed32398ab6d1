/*
 * Creates a SubscriptionDetailsTheBestUiConverter around the scope's ResourceManager, its single
 * dependency. All flag methods answer false, so the converter is not bound to a named scope and is
 * not kept as a singleton.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

@SuppressWarnings("unchecked")
public final class SubscriptionDetailsTheBestUiConverter__Factory implements Factory<SubscriptionDetailsTheBestUiConverter> {

  @Override @SuppressWarnings("unchecked")
  public SubscriptionDetailsTheBestUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager p0 = targetScope.getInstance(ResourceManager.class);
    // SubscriptionDetailsUiConverter__Factory obtains this converter as its third argument, so a
    // missing ResourceManager also blocks that composite converter.
    return new SubscriptionDetailsTheBestUiConverter(p0);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
