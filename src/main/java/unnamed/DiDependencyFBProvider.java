/*
 * Resolves ProfileScreenProvider from the TV dependency scope each time it is invoked. FIRST and
 * SECOND run separate branches that make the same request, so both return whatever the scope gives
 * for that class, looked up anew per call.
 */
package unnamed;

import app.di.AppScopes;
import app.feature.api.profile.ProfileScreenProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiDependencyFBProvider extends Lambda implements Function0 {
    public static final DiDependencyFBProvider FIRST = new DiDependencyFBProvider(0);
    public static final DiDependencyFBProvider SECOND = new DiDependencyFBProvider(1);
    /**
     * Only 0 and 1 are used; any other value makes invoke throw NullPointerException.
     */
    public final int variant;

    public DiDependencyFBProvider(int i) {
        super(0);
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AppScopes appScopes = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(ProfileScreenProvider.class, null);
            case 1:
                AppScopes appScopes2 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(ProfileScreenProvider.class, null);
            default:
                throw null;
        }
    }
}
