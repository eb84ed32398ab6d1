/*
 * Builds a RootNavigationResolver for Toothpick from a deep link navigator and the profile and
 * trailer screen providers found in the given scope. When DeepLinkNavigation comes from its own
 * factory, that lookup pulls in its dependencies in turn, including the ROOT_NAVIGATION landing
 * navigation and a DeepLinkHolder, so this factory succeeds only if that whole chain can be built.
 */
package ru.fenvinor.tv.navigation;

import ru.fenvinor.tv.navigation.deeplink.DeepLinkNavigation;

import app.feature.api.profile.ProfileScreenProvider;
import app.feature.api.trailer.TrailerScreenProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class RootNavigationResolver__Factory implements Factory<RootNavigationResolver> {

    @Override
    @SuppressWarnings("unchecked")
    public RootNavigationResolver createInstance(Scope scope) {
        scope = getTargetScope(scope);
        DeepLinkNavigation deepLinkNavigation = scope.getInstance(DeepLinkNavigation.class);
        ProfileScreenProvider profileScreenProvider = scope.getInstance(ProfileScreenProvider.class);
        TrailerScreenProvider trailerScreenProvider = scope.getInstance(TrailerScreenProvider.class);
        // Arguments go in the order they were fetched: deep link navigation, then the profile
        // provider, then the trailer provider.
        return new RootNavigationResolver(deepLinkNavigation, profileScreenProvider, trailerScreenProvider);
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
