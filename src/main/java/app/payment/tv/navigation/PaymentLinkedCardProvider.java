package app.payment.tv.navigation;

import t3.u.b.Function0;
import t3.u.c.Lambda;

import app.content.flags.ProductInfoCache;
import app.di.AppScopes;

/**
 * Despite the name, this fetches the product info cache from the payment internal scope.
 */
public final class PaymentLinkedCardProvider extends Lambda implements Function0 {
    public static final PaymentLinkedCardProvider INSTANCE = new PaymentLinkedCardProvider();

    public PaymentLinkedCardProvider() {
        super(0);
    }

    @Override // t3.u.b.Function0
    public final Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return (ProductInfoCache) AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(ProductInfoCache.class, null);
    }
}
