/*
 * When a plans cell gains focus, passes focus on to its action button; focus loss is ignored. The
 * single INSTANCE is stateless and can be shared by every cell.
 */
package app.mapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rail.cell.FocusChangedEvent;
import app.subscriptions.ui.binding.SubscriptionPlansBinding;

public final class OfferFocusRequester2 extends Lambda<Unit> implements Function1<FocusChangedEvent, Unit> {
    public static final OfferFocusRequester2 INSTANCE = new OfferFocusRequester2();

    public OfferFocusRequester2() {
        super(1);
    }

    @Override
    public Unit invoke(FocusChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "$receiver");
        if (event.getHasFocus()) {
            ((SubscriptionPlansBinding) event.getHolder().binding).action.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
