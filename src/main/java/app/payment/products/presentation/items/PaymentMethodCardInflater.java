/*
 * Wraps PaymentMethodCardBinding.inflate as a three-argument function object, so the card cell can
 * inflate its views through one shared INSTANCE.
 */
package app.payment.products.presentation.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import payment.tv.binding.PaymentMethodCardBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodCardInflater extends FunctionReferenceImpl implements Function3 {
  public static final PaymentMethodCardInflater INSTANCE = new PaymentMethodCardInflater();

  public PaymentMethodCardInflater() {
    // Arity 3 matches invoke's inflater, parent and attach arguments. The name and signature
    // describe the referenced inflate method.
    super(3, PaymentMethodCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/payment/tv/databinding/ItemPaymentMethodCardBinding;", 0);
  }

  @Override public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
    LayoutInflater inflater = (LayoutInflater) inflaterArg;
    ViewGroup parent = (ViewGroup) parentArg;
    // Unboxing means a null attach argument throws NullPointerException. Only the inflater is
    // null-checked, so parent may be null.
    boolean attach = (Boolean) attachArg;
    Intrinsics.checkNotNullParameter(inflater, "p1");
    return PaymentMethodCardBinding.inflate(inflater, parent, attach);
  }
}
