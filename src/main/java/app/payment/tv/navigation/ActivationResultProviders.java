package app.payment.tv.navigation;

import app.di.AppScopes;
import app.activation.phone.ActivationResultCache;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Fetches the activation result cache shared through the TV scope when invoked.
 */
public final class ActivationResultProviders extends Lambda implements Function0 {
    public static final ActivationResultProviders PAYMENT = new ActivationResultProviders();
    public ActivationResultProviders() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppScopes.TV_SCOPE.getScope().getInstance(ActivationResultCache.class, null);
    }
}
