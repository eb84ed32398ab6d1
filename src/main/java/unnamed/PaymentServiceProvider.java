/*
 * Supplies a PhoneValidFlag on demand. invoke looks it up in the root DI scope at call time, so
 * the result is whatever that scope holds then, not a value captured at construction. The four
 * shared instances are built in the static initializer and keep no state beyond the id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di.AppScopes;
import app.activation.phone.PhoneValidFlag;

/**
 * Suppliers of PhoneValidFlag; all four ids resolve the same type from the root scope, so
 * they differ only by identity.
 */
public final class PaymentServiceProvider extends Lambda implements Function0 {
    /**
     * Pre-built instances that can be passed wherever a lazy Function0 supplier is expected; an
     * instance built with an id outside 0 to 3 throws NullPointerException on invoke.
     */
    public static final PaymentServiceProvider serviceOne;
    public static final PaymentServiceProvider serviceThree;
    public static final PaymentServiceProvider serviceTwo;
    public static final PaymentServiceProvider serviceZero;
    // selects which of the merged lambda bodies runs
    public final int classId;

    public PaymentServiceProvider(int i) {
        super(0);
        this.classId = i;
    }

    static {
        serviceZero = new PaymentServiceProvider(0);
        serviceOne = new PaymentServiceProvider(1);
        serviceTwo = new PaymentServiceProvider(2);
        serviceThree = new PaymentServiceProvider(3);
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        if (i == 0) {
            AppScopes appScopes = AppScopes.INSTANCE;
            // Each call repeats the scope lookup; the lambda keeps no reference to the returned
            // flag.
            return AppScopes.ROOT_SCOPE.getScope().getInstance(PhoneValidFlag.class, null);
        } else if (i == 1) {
            AppScopes appScopes2 = AppScopes.INSTANCE;
            return AppScopes.ROOT_SCOPE.getScope().getInstance(PhoneValidFlag.class, null);
        } else if (i == 2) {
            AppScopes appScopes3 = AppScopes.INSTANCE;
            return AppScopes.ROOT_SCOPE.getScope().getInstance(PhoneValidFlag.class, null);
        } else if (i == 3) {
            AppScopes appScopes4 = AppScopes.INSTANCE;
            return AppScopes.ROOT_SCOPE.getScope().getInstance(PhoneValidFlag.class, null);
        } else {
            throw null;
        }
    }
}
