/*
 * Resolves LiveContentCache from the TV dependency scope each time it is invoked. FIRST and SECOND
 * run separate switch branches, but both request the same class with the same null argument, so
 * both yield whatever the scope returns for that class.
 */
package unnamed;

import app.activation.phone.LiveContentCache;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiDependencyDProvider extends Lambda implements Function0 {
    public static final DiDependencyDProvider FIRST = new DiDependencyDProvider(0);
    public static final DiDependencyDProvider SECOND = new DiDependencyDProvider(1);
    /**
     * Any value other than 0 or 1 makes invoke throw NullPointerException.
     */
    public final int variant;

    public DiDependencyDProvider(int i) {
        super(0);
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AppScopes appScopes = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(LiveContentCache.class, null);
            case 1:
                AppScopes appScopes2 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(LiveContentCache.class, null);
            default:
                throw null;
        }
    }
}
