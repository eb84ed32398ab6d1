/*
 * Looks up ActivationResultCache in the TV dependency scope each time it is invoked. The two
 * shared instances differ only in branch number and run the same lookup, so either one returns
 * whatever the scope gives for that class.
 */
package unnamed;

import app.activation.phone.ActivationResultCache;
import app.di.AppScopes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureServiceProvider extends Lambda implements Function0 {
    public static final FeatureServiceProvider firstInstance = new FeatureServiceProvider(0);
    public static final FeatureServiceProvider secondInstance = new FeatureServiceProvider(1);
    /**
     * Values other than 0 and 1 make invoke throw NullPointerException.
     */
    public final int branch;

    public FeatureServiceProvider(int branch) {
        super(0);
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                AppScopes appScopes = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(ActivationResultCache.class, null);
            case 1:
                AppScopes appScopes2 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(ActivationResultCache.class, null);
            default:
                throw null;
        }
    }
}
