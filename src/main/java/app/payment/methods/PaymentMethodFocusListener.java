/*
 * Bridges a two-argument focus callback to a method on the methods fragment.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes focus state and item position to onMethodFocusChanged on the methods fragment.
 */
public final class PaymentMethodFocusListener extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /**
     * The fragment is kept as receiver; arity 2 matches the focus flag and the position unboxed
     * below.
     */
    public PaymentMethodFocusListener(PaymentMethodsFragment paymentMethodsFragment) {
        super(2, paymentMethodsFragment, PaymentMethodsFragment.class, "paymentMethodFocused", "paymentMethodFocused(ZI)V", 0);
    }

    /**
     * Casts throw on a null or wrongly typed argument before the fragment is reached; the Number
     * becomes an int through intValue.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((PaymentMethodsFragment) this.receiver).onMethodFocusChanged(((Boolean) obj).booleanValue(), ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
