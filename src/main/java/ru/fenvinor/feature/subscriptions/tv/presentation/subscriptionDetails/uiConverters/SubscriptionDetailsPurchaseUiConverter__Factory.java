/*
 * Creates a SubscriptionDetailsPurchaseUiConverter whose only dependency, a ProductUiConverter,
 * comes from the scope Toothpick passes in. All flags return false, so each resolution through
 * this factory yields a new converter rather than a cached one.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters;

import ru.fenvinor.ui.product.tv.ProductUiConverter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SubscriptionDetailsPurchaseUiConverter__Factory implements Factory<SubscriptionDetailsPurchaseUiConverter> {

  @Override @SuppressWarnings("unchecked")
  public SubscriptionDetailsPurchaseUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // SubscriptionDetailsUiConverter__Factory requests this converter as its second constructor
    // argument, so a missing ProductUiConverter binding also blocks that composite.
    ProductUiConverter p0 = (ProductUiConverter)targetScope.getInstance(ProductUiConverter.class);
    return new SubscriptionDetailsPurchaseUiConverter(p0);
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
