package app.payment.tv.navigation;

import app.di.AppScopes;
import app.navigation.MainNavigation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Fetches the main navigation from the TV scope when invoked; one instance per screen that holds it lazily.
 */
public final class NavigationProviders extends Lambda implements Function0 {
    public static final NavigationProviders PAYMENT = new NavigationProviders(0);
    public static final NavigationProviders MY_MOVIES = new NavigationProviders(1);
    public static final NavigationProviders FAVORITES = new NavigationProviders(2);
    public final int screen;

    public NavigationProviders(int screen) {
        super(0);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
    }
}
