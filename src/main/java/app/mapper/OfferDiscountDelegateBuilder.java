package app.mapper;

import t3.Unit;

import t3.u.b.Function1;

import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

import ui.rail.cell.RailCellDsl;

/**
 * Configures the discount offer cell by installing its binder and the handler that moves focus to
 * the first button.
 */
public final class OfferDiscountDelegateBuilder extends Lambda implements Function1 {
    public final t3.u.b.a factory;
    public final Function1 listener;

    public OfferDiscountDelegateBuilder(t3.u.b.a factory, Function1 listener) {
        super(1);
        this.factory = factory;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        RailCellDsl railCellDsl = (RailCellDsl) obj;
        Intrinsics.e(railCellDsl, "$receiver");
        // The binder keeps this builder so its click listeners can reach the factory and listener.
        railCellDsl.bind(new OfferDiscountBinder(this));
        railCellDsl.setOnFocusChanged(OfferFocusRequester.INSTANCE);
        return Unit.INSTANCE;
    }
}
