/*
 * Adapts a PaymentTopUpMethodsFragment to a one-argument function. Each invoke casts its argument
 * to PaymentSource, passes it to onMethodSelected on the bound fragment, and returns Unit.
 */
package app.payment.methods;

import app.payment.sources.PaymentSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodSelectReference extends FunctionReferenceImpl implements Function1 {
    public PaymentMethodSelectReference(PaymentTopUpMethodsFragment paymentTopUpMethodsFragment) {
        super(1, paymentTopUpMethodsFragment, PaymentTopUpMethodsFragment.class, "paymentMethodSelect", "paymentMethodSelect(Lru/fenvinor/ui/tv/models/payment/UiPaymentMethod;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // An argument of any other type fails here with ClassCastException.
        PaymentSource paymentSource = (PaymentSource) obj;
        // A null argument is rejected with an exception before the fragment is reached.
        Intrinsics.checkNotNullParameter(paymentSource, "p1");
        ((PaymentTopUpMethodsFragment) this.receiver).onMethodSelected(paymentSource);
        return Unit.INSTANCE;
    }
}
