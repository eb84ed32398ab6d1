package app.splash.model;

import app.core.mediator.MediatorProvider;
import app.di.AppScopes;
import app.feature.api.settings.SettingsScreenProvider;
import app.navigation.AuthNavigation;
import app.navigation.MainNavigation;
import app.splash.common.SplashStep;

import ru.fenvinor.feature.splash.tv.api.SplashMediatorImpl;
import ui.landing.LandingModel;

import toothpick.Lazy;

/**
 * Splash step that leaves the splash and opens the phone entry screen of the auth flow.
 */
public final class SplashFlowImpl implements SplashStep {
    public final SplashMediatorImpl splashMediator;
    /**
     * Resolved from the TV scope only on first get, so that scope must be open before start runs.
     */
    public final Lazy<MainNavigation> sessionLazy = AppScopes.TV_SCOPE.getScope().getLazy(
            MainNavigation.class, null
    );
    public final Lazy<SettingsScreenProvider> loginMediator = AppScopes.ROOT_SCOPE
            .getScope()
            .getLazy(SettingsScreenProvider.class, null);
    public final Lazy<MediatorProvider> navigationLazy = AppScopes.ROOT_SCOPE
            .getScope()
            .getLazy(MediatorProvider.class, null);

    public SplashFlowImpl(SplashMediatorImpl mediator) {
        this.splashMediator = mediator;
    }

    public void openAuth() {
        // The splash mediator is released before navigating away from the splash.
        splashMediator.release();
        // The first access to the lazy resolves MainNavigation here; a closed TV scope fails at
        // this point.
        AuthNavigation authNavigation = sessionLazy.get().authNavigation;
        authNavigation.openAuth();
    }

    /**
     * Leaves the splash after a login: the splash mediator is released, then the main screen opens
     * with the landing (when the login brought one) and any pending deep link above it.
     */
    public void openNextScreen(LandingModel landing) {
        splashMediator.release();
        sessionLazy.get().showFteOrLanding(landing);
    }
}
