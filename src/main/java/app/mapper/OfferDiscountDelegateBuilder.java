/*
 * Configures the discount offer cell through the rail cell DSL. It binds a fresh
 * OfferDiscountBinder that keeps this builder, and it installs OfferFocusRequester as the
 * focus-change handler. The factory and listener given to the constructor are held in public final
 * fields.
 */
package app.mapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.rail.cell.RailCellDsl;

public final class OfferDiscountDelegateBuilder extends Lambda implements Function1 {
    public final kotlin.jvm.functions.Function0 factory;
    public final Function1 listener;

    public OfferDiscountDelegateBuilder(kotlin.jvm.functions.Function0 factory, Function1 listener) {
        super(1);
        this.factory = factory;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        RailCellDsl railCellDsl = (RailCellDsl) obj;
        Intrinsics.checkNotNullParameter(railCellDsl, "$receiver");
        railCellDsl.bind(new OfferDiscountBinder(this));
        // With this handler, focus that lands on the cell is passed on to the cell's first button.
        railCellDsl.setOnFocusChanged(OfferFocusRequester.INSTANCE);
        return Unit.INSTANCE;
    }
}
