/*
 * Configures an offer cell through the rail cell DSL by registering an OfferBinder that receives
 * this builder, plus a focus-change handler. The factory and listener passed in stay in public
 * final fields that anything holding the builder can read.
 */
package app.mapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.rail.cell.RailCellDsl;

public final class AdvantagesDelegateBuilder extends Lambda implements Function1 {
    public final kotlin.jvm.functions.Function0 factory;
    public final Function1 listener;

    public AdvantagesDelegateBuilder(kotlin.jvm.functions.Function0 factory, Function1 listener) {
        super(1);
        this.factory = factory;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        RailCellDsl railCellDsl = (RailCellDsl) obj;
        Intrinsics.checkNotNullParameter(railCellDsl, "$receiver");
        // A new binder is made on each invoke, and it captures this builder rather than copies of
        // its fields.
        railCellDsl.bind(new OfferBinder(this));
        railCellDsl.setOnFocusChanged(OfferFocusRequester2.INSTANCE);
        return Unit.INSTANCE;
    }
}
