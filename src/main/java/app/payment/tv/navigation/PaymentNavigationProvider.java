/*
 * Zero-argument lambda returning the PaymentNavigationTv router from the payment internal scope,
 * using the getInstance overload without a name. PaymentScreenNavigator's navigationTvDelegate
 * wraps it lazily, so one lookup serves each navigator.
 */
package app.payment.tv.navigation;

import ru.fenvinor.feature.payment.tv.presentation.navigation.PaymentNavigationTv;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppScopes;

public final class PaymentNavigationProvider extends Lambda implements Function0 {
    public static final PaymentNavigationProvider INSTANCE = new PaymentNavigationProvider();

    public PaymentNavigationProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(PaymentNavigationTv.class);
    }
}
