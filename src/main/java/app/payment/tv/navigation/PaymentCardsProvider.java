/*
 * Zero-argument lambda returning the ContentSettingsCache from the payment internal scope on each
 * run. PaymentScreenNavigator's cardsDelegate wraps it lazily, so the lookup happens once per
 * navigator.
 */
package app.payment.tv.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.content.flags.ContentSettingsCache;
import app.di.AppScopes;

public final class PaymentCardsProvider extends Lambda implements Function0 {
    public static final PaymentCardsProvider INSTANCE = new PaymentCardsProvider();

    public PaymentCardsProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(ContentSettingsCache.class, null);
    }
}
