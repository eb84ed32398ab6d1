/*
 * Builds a PaymentNavigation for Toothpick from a single LandingNavigation taken from the given
 * scope. The scope is used as passed, and every annotation query answers false, so no instance is
 * kept between requests.
 */
package ru.fenvinor.tv.navigation;

import app.nav.fragment.LandingNavigation;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentNavigation__Factory implements Factory<PaymentNavigation> {

    @Override
    @SuppressWarnings("unchecked")
    public PaymentNavigation createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // Looks up the binding named ROOT_NAVIGATION rather than the unnamed one, so this name
        // must match the one used when that binding is registered.
        LandingNavigation rootNavigation = scope.getInstance(LandingNavigation.class, "ROOT_NAVIGATION");
        return new PaymentNavigation(rootNavigation);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasReleasableAnnotation() {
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
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
