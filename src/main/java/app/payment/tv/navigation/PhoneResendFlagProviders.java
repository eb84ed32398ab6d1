package app.payment.tv.navigation;

import app.di.AppScopes;
import app.activation.phone.PhoneResendFlag;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Fetches the phone resend flag shared through the TV scope when invoked.
 */
public final class PhoneResendFlagProviders extends Lambda implements Function0 {
    public static final PhoneResendFlagProviders PAYMENT = new PhoneResendFlagProviders();
    public PhoneResendFlagProviders() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppScopes.TV_SCOPE.getScope().getInstance(PhoneResendFlag.class, null);
    }
}
