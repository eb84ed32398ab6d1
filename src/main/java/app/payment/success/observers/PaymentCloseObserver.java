/*
 * LiveData observer that dismisses the payment-success fragment whenever any value is delivered;
 * the value itself, null included, is ignored.
 */
package app.payment.success.observers;

import androidx.lifecycle.Observer;

public final class PaymentCloseObserver implements Observer<Object> {
    public final PaymentSuccessFragment fragment;

    public PaymentCloseObserver(PaymentSuccessFragment paymentSuccessFragment) {
        this.fragment = paymentSuccessFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        this.fragment.dismiss();
    }
}
