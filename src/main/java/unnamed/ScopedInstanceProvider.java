/*
 * Resolves the PhoneRetryFlag bound in one of two app scopes and asks the scope anew on every
 * call. rootProvider (index 0) reads ROOT_SCOPE, and customProvider (index 1) reads
 * SETTINGS_MENU_INTERNAL_SCOPE.
 */
package unnamed;

import app.activation.phone.PhoneRetryFlag;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopedInstanceProvider extends Lambda implements Function0 {
    public static final ScopedInstanceProvider rootProvider = new ScopedInstanceProvider(0);
    public static final ScopedInstanceProvider customProvider = new ScopedInstanceProvider(1);
    public final int index;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                AppScopes appScopes = AppScopes.INSTANCE;
                // The null name requests the unnamed binding. An index other than 0 or 1 throws
                // instead.
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PhoneRetryFlag.class, (String) null);
            case 1:
                AppScopes appScopes2 = AppScopes.INSTANCE;
                return AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(PhoneRetryFlag.class, (String) null);
            default:
                throw null;
        }
    }

    public ScopedInstanceProvider(int index) {
        super(0);
        this.index = index;
    }
}
