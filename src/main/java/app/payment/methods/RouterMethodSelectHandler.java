/*
 * Delivers a selected PaymentSource to onMethodSelected on the top-up methods fragment through a
 * one-argument callback.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.payment.sources.PaymentSource;

public final class RouterMethodSelectHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * The given fragment is the receiver every invoke calls into; arity 1 fits the one source
     * argument.
     */
    public RouterMethodSelectHandler(PaymentTopUpMethodsFragment paymentTopUpMethodsFragment) {
        super(1, paymentTopUpMethodsFragment, PaymentTopUpMethodsFragment.class, "paymentMethodSelect", "paymentMethodSelect(Lru/fenvinor/ui/tv/models/payment/UiPaymentMethod;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A value of another type fails this cast, and a null passes it only to be stopped by the
        // next check, which names p1.
        PaymentSource paymentSource = (PaymentSource) obj;
        Intrinsics.checkNotNullParameter(paymentSource, "p1");
        ((PaymentTopUpMethodsFragment) this.receiver).onMethodSelected(paymentSource);
        return Unit.INSTANCE;
    }
}
