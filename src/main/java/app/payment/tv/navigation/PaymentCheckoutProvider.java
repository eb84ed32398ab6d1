/*
 * Zero-argument lambda returning the ProductCache from the payment internal scope on each run.
 * PaymentScreenNavigator's promoDelegate wraps it lazily, so one lookup serves each navigator.
 */
package app.payment.tv.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.content.flags.ProductCache;
import app.di.AppScopes;

public final class PaymentCheckoutProvider extends Lambda implements Function0 {
    public static final PaymentCheckoutProvider INSTANCE = new PaymentCheckoutProvider();

    public PaymentCheckoutProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(ProductCache.class, null);
    }
}
