package app.payment.success.observers;

import p3.q.b0;

import t3.u.c.Intrinsics;

import app.dialogs.subscriptiontimeline.SubscriptionTimelineDialog;
import subscription.timeline.model.SubscriptionTimelinePeriods;

public final class SubscriptionRenewalObserver<T> implements b0 {
    public final PaymentSuccessFragment fragment;

    public SubscriptionRenewalObserver(PaymentSuccessFragment paymentSuccessFragment) {
        this.fragment = paymentSuccessFragment;
    }

    @Override // p3.q.b0
    public void a(Object o) {
        // The cast assumes the observed source only emits SubscriptionTimelinePeriods; any other
        // value throws ClassCastException here.
        SubscriptionTimelinePeriods it = (SubscriptionTimelinePeriods) o;
        SubscriptionTimelineDialog subscriptionTimelineDialog = this.fragment;
        Intrinsics.d(it, "subscriptionRenewal");
        // The renewal is shown before the content refresh, so the refresh sees the dialog already
        // updated.
        subscriptionTimelineDialog.showSubscriptionRenewal(it);
        this.fragment.refreshContent();
    }
}
