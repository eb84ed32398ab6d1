/*
 * View binding for the item_payment_period layout. inflate builds the view tree, looks up each
 * required child by id and wraps them in a PaymentPeriodBinding, whose getRoot returns the
 * ConstraintLayout root. Lookups run in a fixed order and stop at the first missing view, which is
 * reported by resource name instead of returning a partial binding.
 */
package app.ui.paymentperiod;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

public final class PaymentPeriodBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final OkkoButton paymentPeriodButton;
    public final TextView paymentPeriodCount;
    public final TextView paymentPeriodDescription;
    public final TextView paymentPeriodMonth;
    public final TextView paymentPeriodOriginPrice;
    public final TextView paymentPeriodPrice;
    public final TextView paymentPeriodPricePerMonth;
    public final TextView paymentPeriodTitle;

    /**
     * Receives the focusable view along with the others; the fields keep only the root, the button
     * and the seven text views.
     */
    public PaymentPeriodBinding(ConstraintLayout rootView, OkkoButton paymentPeriodButton, TextView paymentPeriodCount, TextView paymentPeriodDescription, View paymentPeriodFocusableView, TextView paymentPeriodMonth, TextView paymentPeriodOriginPrice, TextView paymentPeriodPrice, TextView paymentPeriodPricePerMonth, TextView paymentPeriodTitle) {
        this.rootView = rootView;
        this.paymentPeriodButton = paymentPeriodButton;
        this.paymentPeriodCount = paymentPeriodCount;
        this.paymentPeriodDescription = paymentPeriodDescription;
        this.paymentPeriodMonth = paymentPeriodMonth;
        this.paymentPeriodOriginPrice = paymentPeriodOriginPrice;
        this.paymentPeriodPrice = paymentPeriodPrice;
        this.paymentPeriodPricePerMonth = paymentPeriodPricePerMonth;
        this.paymentPeriodTitle = paymentPeriodTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since addView is called
     * on it directly.
     */
    public static PaymentPeriodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout params
        // for the root without adding it; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.item_payment_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // throw below names that exact id; a missing paymentPeriodMonth, for example, leaves i at
        // R.id.paymentPeriodMonth.
        int i = R.id.paymentPeriodButton;
        OkkoButton okkoButton = (OkkoButton) root.findViewById(R.id.paymentPeriodButton);
        if (okkoButton != null) {
            i = R.id.paymentPeriodCount;
            TextView paymentPeriodCount = (TextView) root.findViewById(R.id.paymentPeriodCount);
            if (paymentPeriodCount != null) {
                i = R.id.paymentPeriodDescription;
                TextView paymentPeriodDescription = (TextView) root.findViewById(R.id.paymentPeriodDescription);
                if (paymentPeriodDescription != null) {
                    i = R.id.paymentPeriodFocusableView;
                    View paymentPeriodFocusableView = root.findViewById(R.id.paymentPeriodFocusableView);
                    if (paymentPeriodFocusableView != null) {
                        i = R.id.paymentPeriodMonth;
                        TextView paymentPeriodMonth = (TextView) root.findViewById(R.id.paymentPeriodMonth);
                        if (paymentPeriodMonth != null) {
                            i = R.id.paymentPeriodOriginPrice;
                            TextView paymentPeriodOriginPrice = (TextView) root.findViewById(R.id.paymentPeriodOriginPrice);
                            if (paymentPeriodOriginPrice != null) {
                                i = R.id.paymentPeriodPrice;
                                TextView paymentPeriodPrice = (TextView) root.findViewById(R.id.paymentPeriodPrice);
                                if (paymentPeriodPrice != null) {
                                    i = R.id.paymentPeriodPricePerMonth;
                                    TextView paymentPeriodPricePerMonth = (TextView) root.findViewById(R.id.paymentPeriodPricePerMonth);
                                    if (paymentPeriodPricePerMonth != null) {
                                        i = R.id.paymentPeriodTitle;
                                        TextView paymentPeriodTitle = (TextView) root.findViewById(R.id.paymentPeriodTitle);
                                        if (paymentPeriodTitle != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // whose top view is another type fails here with
                                            // ClassCastException.
                                            return new PaymentPeriodBinding((ConstraintLayout) root, okkoButton, paymentPeriodCount, paymentPeriodDescription, paymentPeriodFocusableView, paymentPeriodMonth, paymentPeriodOriginPrice, paymentPeriodPrice, paymentPeriodPricePerMonth, paymentPeriodTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns i into a package:type/entry
        // name, so the message is the fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
