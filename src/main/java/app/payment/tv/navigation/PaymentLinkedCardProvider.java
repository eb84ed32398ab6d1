/*
 * Zero-argument lambda returning the ProductInfoCache from the payment internal scope on each run.
 * PaymentScreenNavigator's checkoutDelegate wraps it lazily, so the lookup happens once per
 * navigator.
 */
package app.payment.tv.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.content.flags.ProductInfoCache;
import app.di.AppScopes;

public final class PaymentLinkedCardProvider extends Lambda implements Function0 {
    public static final PaymentLinkedCardProvider INSTANCE = new PaymentLinkedCardProvider();

    public PaymentLinkedCardProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(ProductInfoCache.class, null);
    }
}
