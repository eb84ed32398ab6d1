/*
 * Wraps the static PaymentPeriodBinding.inflate method as a three-argument function object, doing
 * the same work as PaymentPeriodInflater. Code that expects an inflater taking (LayoutInflater,
 * ViewGroup, Boolean) can use it to create a payment period cell binding.
 */
package app.keyboard.filters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.paymentperiod.PaymentPeriodBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPeriodViewInflater extends FunctionReferenceImpl implements Function3 {
    public static final PaymentPeriodViewInflater INSTANCE = new PaymentPeriodViewInflater();

    public PaymentPeriodViewInflater() {
        // The arity, owner class, name and signature passed to the superclass only describe the
        // referenced function; invoke never reads them.
        super(3, PaymentPeriodBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/library/delegates/product/svod/databinding/ItemPaymentPeriodBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attach) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        // Unboxing throws NullPointerException if attach is null; parent is passed on without any
        // null check.
        boolean attachToParent = (Boolean) attach;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        return PaymentPeriodBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
