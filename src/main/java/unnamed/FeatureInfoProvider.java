/*
 * Looks up the PhoneResendFlag instance in the TV dependency scope each time it is invoked. The
 * two shared instances differ only in branch number and do the same lookup.
 */
package unnamed;

import app.activation.phone.PhoneResendFlag;
import app.di.AppScopes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureInfoProvider extends Lambda implements Function0 {
    public static final FeatureInfoProvider firstInstance = new FeatureInfoProvider(0);
    public static final FeatureInfoProvider secondInstance = new FeatureInfoProvider(1);
    /**
     * Only 0 and 1 are handled, and both run the same lookup; any other value throws
     * NullPointerException.
     */
    public final int branch;

    public FeatureInfoProvider(int branch) {
        super(0);
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                AppScopes appScopes = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(PhoneResendFlag.class, null);
            case 1:
                AppScopes appScopes2 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(PhoneResendFlag.class, null);
            default:
                throw null;
        }
    }
}
