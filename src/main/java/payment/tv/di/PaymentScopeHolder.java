/*
 * Single shared holder that hands out the internal payment Toothpick scope.
 */
package payment.tv.di;

import toothpick.Scope;

import app.di.AppScopes;

public final class PaymentScopeHolder {

    public static final PaymentScopeHolder INSTANCE = new PaymentScopeHolder();

    /**
     * Reads the scope from AppScopes on each call instead of caching it.
     */
    public final Scope getScope() {
        return AppScopes.PAYMENT_INTERNAL_SCOPE.getScope();
    }
}
