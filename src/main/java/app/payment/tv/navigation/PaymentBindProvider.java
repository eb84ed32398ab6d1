/*
 * Zero-argument lambda returning the FlagLiveData from the payment internal scope on each run.
 * PaymentScreenNavigator's bindDelegate wraps it, so the lookup happens once per navigator.
 */
package app.payment.tv.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.content.flags.FlagLiveData;
import app.di.AppScopes;

public final class PaymentBindProvider extends Lambda implements Function0 {
    public static final PaymentBindProvider INSTANCE = new PaymentBindProvider();

    public PaymentBindProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(FlagLiveData.class, null);
    }
}
