/*
 * Exposes PaymentMethodCardBinding.inflate as a three-argument function that takes an inflater, a
 * parent and an attach flag and returns the card binding. The singleton is reused because it
 * carries no state.
 */
package app.payment.products.presentation.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import payment.tv.binding.PaymentMethodCardBinding;

public final class PaymentCardInflater extends FunctionReferenceImpl implements Function3 {
    public static final PaymentCardInflater INSTANCE = new PaymentCardInflater();

    public PaymentCardInflater() {
        // Arity 3 plus the owner class, method name and JVM signature identify the wrapped method
        // for reflection; invoke does not use them.
        super(3, PaymentMethodCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/payment/tv/databinding/ItemPaymentMethodCardBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // A null attach flag throws NullPointerException while unboxing, before inflation starts.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        return PaymentMethodCardBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
