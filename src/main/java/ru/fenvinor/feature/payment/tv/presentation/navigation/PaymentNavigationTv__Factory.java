/*
 * Creates PaymentNavigationTv for Toothpick by resolving a named LandingNavigation binding from
 * the requesting scope and wrapping it. Every flag method answers false and getTargetScope returns
 * its argument, so each createInstance call builds a new navigation object.
 */
package ru.fenvinor.feature.payment.tv.presentation.navigation;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentNavigationTv__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.navigation.PaymentNavigationTv> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.navigation.PaymentNavigationTv createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup uses the type plus the name PAYMENT_NAVIGATION_NAME. An unnamed LandingNavigation
    // binding, or one under another name, does not satisfy it.
    app.nav.fragment.LandingNavigation landingNavigation = targetScope.getInstance(app.nav.fragment.LandingNavigation.class, "PAYMENT_NAVIGATION_NAME");
    return new ru.fenvinor.feature.payment.tv.presentation.navigation.PaymentNavigationTv(landingNavigation);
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
  public boolean hasScopeAnnotation() {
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
}
