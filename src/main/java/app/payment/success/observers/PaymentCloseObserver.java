package app.payment.success.observers;

import p3.q.b0;

public final class PaymentCloseObserver<T> implements b0 {
    public final PaymentSuccessFragment fragment;

    public PaymentCloseObserver(PaymentSuccessFragment paymentSuccessFragment) {
        this.fragment = paymentSuccessFragment;
    }

    @Override // p3.q.b0
    public void a(Object o) {
        // Every emitted value closes the fragment; the value itself is ignored.
        this.fragment.Q(false, false);
    }
}
