/*
 * Forwards focus that lands on a free bundle offer cell to that cell's first button, so the button
 * holds focus instead of the cell itself.
 */
package app.mapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.client.feature.subscriptions.tv.databinding.ItemSubscriptionDetailsOfferFreeBundleBinding;
import ui.rail.cell.FocusChangedEvent;

public final class OfferFocusRequester extends Lambda implements Function1 {
    public static final OfferFocusRequester INSTANCE = new OfferFocusRequester();

    public OfferFocusRequester() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        FocusChangedEvent focusChangedEvent = (FocusChangedEvent) obj;
        Intrinsics.checkNotNullParameter(focusChangedEvent, "$receiver");
        // Only a focus gain triggers the request, and losing focus does nothing. The holder's
        // binding must be the free bundle binding or the cast fails.
        if (focusChangedEvent.getHasFocus()) {
            ((ItemSubscriptionDetailsOfferFreeBundleBinding) focusChangedEvent.getHolder().binding).subscriptionDetailsOfferDiscountFirstButton.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
