package unnamed;

import app.di.AppScopes;
import app.nav.fragment.LandingNavigation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier of the root navigation (the LandingNavigation bound as "ROOT_NAVIGATION"), looked up in
 * the TV scope on each invoke call.
 */
public final class NavigatorProvider extends Lambda implements Function0 {
    public static final NavigatorProvider NAVIGATOR = new NavigatorProvider();

    public NavigatorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppScopes.TV_SCOPE.getScope().getInstance(LandingNavigation.class, "ROOT_NAVIGATION");
    }
}
