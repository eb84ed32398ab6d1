/*
 * Builds a PlayerNavigation for Toothpick around a LandingNavigation from the given scope,
 * returning a new object on each call since every annotation query answers false.
 */
package ru.fenvinor.tv.navigation;

import app.nav.fragment.LandingNavigation;

import toothpick.Factory;
import toothpick.Scope;

public final class PlayerNavigation__Factory implements Factory<PlayerNavigation> {

    @Override
    @SuppressWarnings("unchecked")
    public PlayerNavigation createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // Unlike the payment and deep link factories, this lookup asks for the unnamed
        // LandingNavigation binding, not the one named ROOT_NAVIGATION, so it may resolve to a
        // different object.
        LandingNavigation landingNavigation = scope.getInstance(LandingNavigation.class);
        return new PlayerNavigation(landingNavigation);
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
