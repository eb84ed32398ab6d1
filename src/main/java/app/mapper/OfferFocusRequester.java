package app.mapper;

import t3.Unit;

import t3.u.b.Function1;

import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

import app.client.feature.subscriptions.tv.databinding.ItemSubscriptionDetailsOfferFreeBundleBinding;
import ui.rail.cell.FocusChangedEvent;

/**
 * When the offer cell gains focus, focus moves to its first button so the remote lands on an
 * actionable control.
 */
public final class OfferFocusRequester extends Lambda implements Function1 {
    public static final OfferFocusRequester INSTANCE = new OfferFocusRequester();

    public OfferFocusRequester() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        FocusChangedEvent focusChangedEvent = (FocusChangedEvent) obj;
        Intrinsics.e(focusChangedEvent, "$receiver");
        if (focusChangedEvent.hasFocus) {
            ((ItemSubscriptionDetailsOfferFreeBundleBinding) focusChangedEvent.holder.binding).subscriptionDetailsOfferDiscountFirstButton.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
