/*
 * Wraps PaymentMethodCardBinding.inflate as a three-argument function reference that yields a new
 * card binding. Callers share the one static instance, because it holds no state.
 */
package app.payment.products.presentation.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import payment.tv.binding.PaymentMethodCardBinding;

public final class CreditCardInflater extends FunctionReferenceImpl implements Function3 {
    public static final CreditCardInflater INSTANCE = new CreditCardInflater();

    public CreditCardInflater() {
        // The arity, owner, name and signature passed here only describe the reference; invocation
        // goes straight through invoke below.
        super(3, PaymentMethodCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/payment/tv/databinding/ItemPaymentMethodCardBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The Boolean is unboxed before the call, so a null third argument fails here with
        // NullPointerException.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        return PaymentMethodCardBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
