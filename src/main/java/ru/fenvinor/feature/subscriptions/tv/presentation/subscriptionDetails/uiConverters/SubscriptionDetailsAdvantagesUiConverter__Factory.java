/*
 * Builds a SubscriptionDetailsAdvantagesUiConverter for Toothpick from a ResourceManager, a
 * SubscriptionPriceCopyright and a ProductUiConverter, all taken from the given scope. Flag
 * methods answer false, so the converter is unscoped and not a singleton.
 * SubscriptionDetailsUiConverter__Factory asks for it as one of its section converters.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters;

import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright;
import ru.fenvinor.ui.product.tv.ProductUiConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

@SuppressWarnings("unchecked")
public final class SubscriptionDetailsAdvantagesUiConverter__Factory implements Factory<SubscriptionDetailsAdvantagesUiConverter> {

  @Override @SuppressWarnings("unchecked")
  public SubscriptionDetailsAdvantagesUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // getInstance is generic over the class token, so the result already has type ResourceManager
    // without a cast.
    ResourceManager p0 = targetScope.getInstance(ResourceManager.class);
    SubscriptionPriceCopyright p1 = (SubscriptionPriceCopyright)targetScope.getInstance(SubscriptionPriceCopyright.class);
    ProductUiConverter p2 = (ProductUiConverter)targetScope.getInstance(ProductUiConverter.class);
    return new SubscriptionDetailsAdvantagesUiConverter(p0, p1, p2);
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
