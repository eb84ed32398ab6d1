/*
 * Singleton function that resolves the unnamed TvPanelFocusFlag binding from the internal
 * subscriptions scope. SubscriptionRouter wraps it in a lazy, so the lookup waits until first use.
 */
package app.subscriptions.ui.factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppScopes;
import app.content.tv.TvPanelFocusFlag;

public final class PaymentComponentProvider extends Lambda implements Function0 {

    public static final PaymentComponentProvider INSTANCE = new PaymentComponentProvider();

    @Override
    public Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope().getInstance(TvPanelFocusFlag.class, null);
    }

    public PaymentComponentProvider() {
        super(0);
    }
}
