package app.payment.tv.navigation;

import t3.u.b.Function0;
import t3.u.c.Lambda;

import app.content.flags.ProductCache;
import app.di.AppScopes;

/**
 * Despite the name, this fetches the product cache from the payment scope on each invocation.
 */
public final class PaymentCheckoutProvider extends Lambda implements Function0 {
    public static final PaymentCheckoutProvider INSTANCE = new PaymentCheckoutProvider();

    public PaymentCheckoutProvider() {
        super(0);
    }

    @Override // t3.u.b.Function0
    public final Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return (ProductCache) AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(ProductCache.class, null);
    }
}
