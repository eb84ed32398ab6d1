/*
 * Builds a RootViewModel for Toothpick by fetching navigation, config preferences, the deep link
 * holder and the channels use case from the given scope and passing them to the constructor in
 * that order. All five has...Annotation methods answer false and getTargetScope returns its
 * argument unchanged, so each request builds a new view model in the requesting scope.
 */
package ru.fenvinor.tv.app.presentation;

import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase;
import ru.fenvinor.tv.navigation.deeplink.DeepLinkHolder;

import app.common.marker.Retryable;
import app.navigation.MainNavigation;

import toothpick.Factory;
import toothpick.Scope;

public final class RootViewModel__Factory implements Factory<RootViewModel> {

    @Override
    @SuppressWarnings("unchecked")
    public RootViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        MainNavigation mainNavigation = scope.getInstance(MainNavigation.class);
        // The local named retryable holds the IConfigPreferences binding; its place as the second
        // constructor argument must match RootViewModel's parameter list.
        ru.fenvinor.sdk.domain.prefs.IConfigPreferences retryable = scope.getInstance(ru.fenvinor.sdk.domain.prefs.IConfigPreferences.class);
        DeepLinkHolder deepLinkHolder = scope.getInstance(DeepLinkHolder.class);
        ChannelsUseCase channelsUseCase = scope.getInstance(ChannelsUseCase.class);
        return new RootViewModel(mainNavigation, retryable, deepLinkHolder, channelsUseCase);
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
