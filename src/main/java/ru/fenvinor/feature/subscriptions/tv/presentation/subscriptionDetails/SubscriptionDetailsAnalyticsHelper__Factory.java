/*
 * Supplies Toothpick with SubscriptionDetailsAnalyticsHelper instances, each built around the
 * EventMarker found in the given scope. The flag methods all return false, so the helper is
 * neither scoped nor a singleton. Both the view model factory and the details UI converter factory
 * in this package request one.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails;

import toothpick.Factory;
import toothpick.Scope;

import app.analytics.EventMarker;

@SuppressWarnings("unchecked")
public final class SubscriptionDetailsAnalyticsHelper__Factory implements Factory<SubscriptionDetailsAnalyticsHelper> {

  @Override @SuppressWarnings("unchecked")
  public SubscriptionDetailsAnalyticsHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The EventMarker must be resolvable from this scope; otherwise the lookup fails and no helper
    // is built.
    EventMarker p0 = (EventMarker)targetScope.getInstance(EventMarker.class);
    return new SubscriptionDetailsAnalyticsHelper(p0);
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
