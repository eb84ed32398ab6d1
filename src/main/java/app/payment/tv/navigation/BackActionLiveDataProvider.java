/*
 * Zero-argument lambda that looks up BackActionLiveData in the payment internal scope each time it
 * runs. PaymentScreenNavigator wraps INSTANCE in lazy, so the lookup happens once per navigator.
 */
package app.payment.tv.navigation;

import ru.fenvinor.feature.payment.tv.api.callback.BackActionLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppScopes;

public final class BackActionLiveDataProvider extends Lambda implements Function0 {
    public static final BackActionLiveDataProvider INSTANCE = new BackActionLiveDataProvider();

    public BackActionLiveDataProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(BackActionLiveData.class, null);
    }
}
