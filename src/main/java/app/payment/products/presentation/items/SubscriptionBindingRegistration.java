/*
 * A single shared, stateless function that takes a rail cell DSL receiver and registers
 * SubscriptionItemBinder as its bind step. Filling the views happens later, when each subscription
 * cell is bound.
 */
package app.payment.products.presentation.items;

import app.recycler.dsl.BindDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rail.cell.RailCellDsl;

public final class SubscriptionBindingRegistration extends Lambda implements Function1 {
    public static final SubscriptionBindingRegistration instance = new SubscriptionBindingRegistration();

    public SubscriptionBindingRegistration() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        BindDelegate bindDelegate = (RailCellDsl) obj;
        Intrinsics.checkNotNullParameter(bindDelegate, "$receiver");
        bindDelegate.bind(SubscriptionItemBinder.instance);
        return Unit.INSTANCE;
    }
}
