/*
 * Assembles a SubscriptionDetailsViewModel from five scope lookups: the details interactor, a
 * screen factory, the error converter, the composite details UI converter and the analytics
 * helper. The converter and the helper have their own factories nearby, so requesting the view
 * model can pull in their whole graph through the same scope. All flags return false, so nothing
 * here is cached as a singleton.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters.SubscriptionDetailsUiConverter;
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.SubscriptionDetailsInteractor;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.subscriptions.ui.factory.ScreenFactory;

@SuppressWarnings("unchecked")
public final class SubscriptionDetailsViewModel__Factory implements Factory<SubscriptionDetailsViewModel> {

  @Override @SuppressWarnings("unchecked")
  public SubscriptionDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SubscriptionDetailsInteractor p0 = (SubscriptionDetailsInteractor)targetScope.getInstance(SubscriptionDetailsInteractor.class);
    ScreenFactory p1 = (ScreenFactory)targetScope.getInstance(ScreenFactory.class);
    AllErrorConverter p2 = (AllErrorConverter)targetScope.getInstance(AllErrorConverter.class);
    // Unless the scope binds this type some other way, resolving it runs
    // SubscriptionDetailsUiConverter__Factory, which looks up four section converters,
    // ResourceManager, ConfigModel and its own analytics helper.
    SubscriptionDetailsUiConverter p3 = (SubscriptionDetailsUiConverter)targetScope.getInstance(SubscriptionDetailsUiConverter.class);
    SubscriptionDetailsAnalyticsHelper p4 = (SubscriptionDetailsAnalyticsHelper)targetScope.getInstance(SubscriptionDetailsAnalyticsHelper.class);
    // Argument order p0 to p4 follows the constructor's parameter order.
    return new SubscriptionDetailsViewModel(p0, p1, p2, p3, p4);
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
