/*
 * Builds a DeepLinkNavigation for Toothpick from five values in the given scope: the
 * ROOT_NAVIGATION landing navigation, the main navigation, the config model, the deep link holder
 * and an event marker. They reach the constructor in the order fetched, and since every annotation
 * query answers false, each request yields a new navigator.
 */
package ru.fenvinor.tv.navigation.deeplink;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import app.analytics.EventMarker;
import app.navigation.MainNavigation;
import app.nav.fragment.LandingNavigation;

import toothpick.Factory;
import toothpick.Scope;

public final class DeepLinkNavigation__Factory implements Factory<DeepLinkNavigation> {

    @Override
    @SuppressWarnings("unchecked")
    public DeepLinkNavigation createInstance(Scope scope) {
        scope = getTargetScope(scope);
        LandingNavigation rootNavigation = scope.getInstance(LandingNavigation.class, "ROOT_NAVIGATION");
        MainNavigation mainNavigation = scope.getInstance(MainNavigation.class);
        ConfigModel configModel = scope.getInstance(ConfigModel.class);
        // This factory keeps no holder of its own; whether this is the same object RootViewModel
        // receives depends on how the scope binds DeepLinkHolder.
        DeepLinkHolder deepLinkHolder = scope.getInstance(DeepLinkHolder.class);
        EventMarker eventMarker = scope.getInstance(EventMarker.class);
        return new DeepLinkNavigation(rootNavigation, mainNavigation, configModel, deepLinkHolder, eventMarker);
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
