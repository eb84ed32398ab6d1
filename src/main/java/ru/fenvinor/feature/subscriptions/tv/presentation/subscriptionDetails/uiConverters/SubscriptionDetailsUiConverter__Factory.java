/*
 * Assembles the composite SubscriptionDetailsUiConverter that
 * SubscriptionDetailsViewModel__Factory requests. It resolves the offer, purchase, the-best and
 * advantages section converters, whose factories appear above. It then resolves ResourceManager,
 * ConfigModel and SubscriptionDetailsAnalyticsHelper, and passes all seven to the constructor.
 * Since every flag is false, neither the sections nor the helper are shared singletons, so this
 * converter and the view model may hold different helper instances.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsAnalyticsHelper;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

@SuppressWarnings("unchecked")
public final class SubscriptionDetailsUiConverter__Factory implements Factory<SubscriptionDetailsUiConverter> {

  @Override @SuppressWarnings("unchecked")
  public SubscriptionDetailsUiConverter createInstance(Scope scope) {
    // The section converters each ask the same scope for ResourceManager, ProductUiConverter or
    // SubscriptionPriceCopyright, so those bindings must be present before this factory runs.
    Scope targetScope = getTargetScope(scope);
    SubscriptionDetailsOfferUiConverter p0 = (SubscriptionDetailsOfferUiConverter)targetScope.getInstance(SubscriptionDetailsOfferUiConverter.class);
    SubscriptionDetailsPurchaseUiConverter p1 = (SubscriptionDetailsPurchaseUiConverter)targetScope.getInstance(SubscriptionDetailsPurchaseUiConverter.class);
    SubscriptionDetailsTheBestUiConverter p2 = (SubscriptionDetailsTheBestUiConverter)targetScope.getInstance(SubscriptionDetailsTheBestUiConverter.class);
    SubscriptionDetailsAdvantagesUiConverter p3 = (SubscriptionDetailsAdvantagesUiConverter)targetScope.getInstance(SubscriptionDetailsAdvantagesUiConverter.class);
    ResourceManager p4 = targetScope.getInstance(ResourceManager.class);
    // ConfigModel is looked up like any other dependency, so it must be available in the scope
    // when the converter is created.
    ConfigModel p5 = (ConfigModel)targetScope.getInstance(ConfigModel.class);
    SubscriptionDetailsAnalyticsHelper p6 = (SubscriptionDetailsAnalyticsHelper)targetScope.getInstance(SubscriptionDetailsAnalyticsHelper.class);
    // p0 through p6 are positional and must follow the constructor's parameter order.
    return new SubscriptionDetailsUiConverter(p0, p1, p2, p3, p4, p5, p6);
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
