/*
 * When a free-offer cell gains focus, moves focus to its action button; losing focus does nothing.
 * FreeSubscriptionOfferSetup registers the shared INSTANCE as the cell's focus handler.
 */
package app.mapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rail.cell.FocusChangedEvent;
import app.subscriptions.ui.binding.SubscriptionOfferBinding;

public final class FreeSubscriptionOfferFocusRequester extends Lambda<Unit> implements Function1<FocusChangedEvent, Unit> {
    public static final FreeSubscriptionOfferFocusRequester INSTANCE = new FreeSubscriptionOfferFocusRequester();

    public FreeSubscriptionOfferFocusRequester() {
        super(1);
    }

    @Override
    public Unit invoke(FocusChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "$receiver");
        if (event.getHasFocus()) {
            ((SubscriptionOfferBinding) event.getHolder().binding).action.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
