/*
 * Inflates the subscription cell layout and wraps its description, details button and title views
 * in a PaymentFooterBinding. It is exposed as a three-argument function, through an unbound
 * reference to the binding's inflate, and a single shared instance is used. The inflater never
 * attaches the view itself; when the flag is true, the root is added to the parent. The three
 * children are then checked in order, and the first missing one raises a NullPointerException
 * naming its resource.
 */
package app.payment.products.presentation.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import payment.tv.binding.PaymentFooterBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import tv.fenvinor.androidtv.R;

public final class PaymentSubscriptionBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PaymentSubscriptionBindingInflater instance = new PaymentSubscriptionBindingInflater();

    public PaymentSubscriptionBindingInflater() {
        super(3, PaymentFooterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/payment/tv/databinding/ItemPaymentSubscriptionBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        // When this flag is true, viewGroup must be non-null.
        boolean attachToParent = (Boolean) bool;
        Intrinsics.checkNotNullParameter(layoutInflater2, "p1");
        View inflate = layoutInflater2.inflate(R.layout.item_payment_subscription, viewGroup2, false);
        if (attachToParent) {
            viewGroup2.addView(inflate);
        }
        // i follows the ID being looked up, so the error reports the first one not found.
        int i = R.id.paymentPaymentSubscriptionDescription;
        TextView textView = (TextView) inflate.findViewById(R.id.paymentPaymentSubscriptionDescription);
        if (textView != null) {
            i = R.id.paymentPaymentSubscriptionDetails;
            OkkoButton okkoButton = (OkkoButton) inflate.findViewById(R.id.paymentPaymentSubscriptionDetails);
            if (okkoButton != null) {
                i = R.id.paymentPaymentSubscriptionTitle;
                TextView textView2 = (TextView) inflate.findViewById(R.id.paymentPaymentSubscriptionTitle);
                if (textView2 != null) {
                    return new PaymentFooterBinding((ConstraintLayout) inflate, textView, okkoButton, textView2);
                }
            }
        }
        // getResourceName gives the package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
