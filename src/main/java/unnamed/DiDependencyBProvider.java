/*
 * Supplies objects from the application's TV dependency scope on demand, so a holder of this
 * Function0 resolves the instance only when it calls invoke, not when it is built.
 */
package unnamed;

import app.activation.phone.PhoneChangeCache;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * FIRST resolves the ActivationFlagCache (SettingsFeature.getNavigationApi) and SECOND the
 * PhoneChangeCache, both from the TV scope.
 */
public final class DiDependencyBProvider extends Lambda implements Function0 {
    public static final DiDependencyBProvider FIRST = new DiDependencyBProvider(0);
    public static final DiDependencyBProvider SECOND = new DiDependencyBProvider(1);
    /**
     * Only 0 and 1 are used; FIRST and SECOND are the only instances created here, and any other
     * value makes invoke throw NullPointerException.
     */
    public final int variant;

    public DiDependencyBProvider(int i) {
        super(0);
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AppScopes appScopes = AppScopes.INSTANCE;
                // The scope lookup runs again on every invoke, with null as the second argument;
                // whether callers get the same object each time depends on how the scope binds the
                // class.
                return AppScopes.TV_SCOPE.getScope().getInstance(app.activation.phone.ActivationFlagCache.class, null);
            case 1:
                AppScopes appScopes2 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(PhoneChangeCache.class, null);
            default:
                throw null;
        }
    }
}
