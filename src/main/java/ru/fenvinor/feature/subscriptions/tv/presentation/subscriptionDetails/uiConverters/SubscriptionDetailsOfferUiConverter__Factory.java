/*
 * Builds a SubscriptionDetailsOfferUiConverter for Toothpick from a ResourceManager, a
 * ProductUiConverter and a SubscriptionPriceCopyright, all resolved from the given scope. Every
 * flag answers false, so a fresh converter is built rather than a cached one.
 * SubscriptionDetailsUiConverter__Factory requests it as its first section converter.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters;

import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright;
import ru.fenvinor.ui.product.tv.ProductUiConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

@SuppressWarnings("unchecked")
public final class SubscriptionDetailsOfferUiConverter__Factory implements Factory<SubscriptionDetailsOfferUiConverter> {

  @Override @SuppressWarnings("unchecked")
  public SubscriptionDetailsOfferUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager p0 = targetScope.getInstance(ResourceManager.class);
    ProductUiConverter p1 = (ProductUiConverter)targetScope.getInstance(ProductUiConverter.class);
    SubscriptionPriceCopyright p2 = (SubscriptionPriceCopyright)targetScope.getInstance(SubscriptionPriceCopyright.class);
    return new SubscriptionDetailsOfferUiConverter(p0, p1, p2);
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
