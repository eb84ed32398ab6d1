/*
 * LiveData observer that hands each delivered SubscriptionTimelinePeriods value to the fragment to
 * bind the renewal periods, then moves focus to the fragment's first button. The fragment is
 * usable as a SubscriptionTimelineDialog, so binding goes through that type.
 */
package app.payment.success.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.subscriptiontimeline.SubscriptionTimelineDialog;
import subscription.timeline.model.SubscriptionTimelinePeriods;

public final class SubscriptionRenewalObserver implements Observer<Object> {
    public final PaymentSuccessFragment fragment;

    public SubscriptionRenewalObserver(PaymentSuccessFragment paymentSuccessFragment) {
        this.fragment = paymentSuccessFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        SubscriptionTimelinePeriods it = (SubscriptionTimelinePeriods) o;
        SubscriptionTimelineDialog subscriptionTimelineDialog = this.fragment;
        // A null value throws here, naming subscriptionRenewal, before anything is bound or
        // focused.
        Intrinsics.checkNotNullExpressionValue(it, "subscriptionRenewal");
        subscriptionTimelineDialog.bindSubscriptionPeriods(it);
        // Focus moves only after binding, so it lands on the updated content.
        this.fragment.focusFirstButton();
    }
}
