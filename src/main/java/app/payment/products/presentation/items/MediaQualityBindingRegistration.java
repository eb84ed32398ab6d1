/*
 * A single shared, stateless function that takes a rail cell DSL receiver and registers
 * MediaQualityItemBinder as its bind step. Nothing is drawn here; filling the views happens later,
 * each time a cell is bound.
 */
package app.payment.products.presentation.items;

import app.recycler.dsl.BindDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rail.cell.RailCellDsl;

public final class MediaQualityBindingRegistration extends Lambda implements Function1 {
    public static final MediaQualityBindingRegistration instance = new MediaQualityBindingRegistration();

    public MediaQualityBindingRegistration() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        BindDelegate bindDelegate = (RailCellDsl) obj;
        Intrinsics.checkNotNullParameter(bindDelegate, "$receiver");
        bindDelegate.bind(MediaQualityItemBinder.instance);
        return Unit.INSTANCE;
    }
}
