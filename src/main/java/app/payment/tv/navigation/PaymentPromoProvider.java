/*
 * Zero-argument lambda returning the FlagCache from the payment internal scope on each run.
 * PaymentScreenNavigator's cardDelegate wraps it lazily, so the lookup happens once per navigator.
 */
package app.payment.tv.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.content.flags.FlagCache;
import app.di.AppScopes;

public final class PaymentPromoProvider extends Lambda implements Function0 {
    public static final PaymentPromoProvider INSTANCE = new PaymentPromoProvider();

    public PaymentPromoProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(FlagCache.class, null);
    }
}
