package app.landing.constants;

import app.di.AppScopes;
import toothpick.Scope;

/**
 * Single shared instance; gives the landing view model factory its scope.
 */
public final class LandingConstants {
    public static final LandingConstants instance = new LandingConstants();

    /**
     * The landing internal scope, looked up on each call; it must be open (LandingScopeConfig).
     */
    public static Scope getLandingInternalScope() {
        return AppScopes.LANDING_INTERNAL_SCOPE.getScope();
    }
}
