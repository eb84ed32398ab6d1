/*
 * Adapts a PaymentTopUpMethodsFragment to a two-argument function. Each invoke unboxes a Boolean
 * and a Number, passes them to closeIfItemOverflows on the bound fragment, and returns Unit.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PaymentMethodFocusReference extends FunctionReferenceImpl implements Function2 {
    public PaymentMethodFocusReference(PaymentTopUpMethodsFragment paymentTopUpMethodsFragment) {
        super(2, paymentTopUpMethodsFragment, PaymentTopUpMethodsFragment.class, "paymentMethodFocused", "paymentMethodFocused(ZI)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object bool, Object num) {
        boolean z = (Boolean) bool;
        // Any boxed numeric type is accepted here, and intValue truncates it to an int.
        int i = ((Number) num).intValue();
        ((PaymentTopUpMethodsFragment) this.receiver).closeIfItemOverflows(z, i);
        return Unit.INSTANCE;
    }
}
