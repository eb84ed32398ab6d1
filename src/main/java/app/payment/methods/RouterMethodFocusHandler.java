/*
 * Turns a (Boolean, Int) focus callback into a call to closeIfItemOverflows on the top-up methods
 * fragment.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouterMethodFocusHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /**
     * The fragment given here is the receiver of every call.
     */
    public RouterMethodFocusHandler(PaymentTopUpMethodsFragment paymentTopUpMethodsFragment) {
        super(2, paymentTopUpMethodsFragment, PaymentTopUpMethodsFragment.class, "paymentMethodFocused", "paymentMethodFocused(ZI)V", 0);
    }

    /**
     * A null or non-Boolean flag, or a non-Number position, throws at the casts; the position goes
     * through intValue.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((PaymentTopUpMethodsFragment) this.receiver).closeIfItemOverflows(((Boolean) obj).booleanValue(), ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
