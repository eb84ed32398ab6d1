package app.mapper;

import t3.Unit;

import t3.u.b.Function1;

import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

import ui.rail.cell.RailCellDsl;

/**
 * Configures an advantages rail cell by installing its binder and a focus handler.
 */
public final class AdvantagesDelegateBuilder extends Lambda implements Function1 {
    public final t3.u.b.a factory;
    public final Function1 listener;

    public AdvantagesDelegateBuilder(t3.u.b.a factory, Function1 listener) {
        super(1);
        this.factory = factory;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        RailCellDsl railCellDsl = (RailCellDsl) obj;
        Intrinsics.e(railCellDsl, "$receiver");
        railCellDsl.bind(new OfferBinder(this));
        railCellDsl.setOnFocusChanged(OfferFocusRequester2.INSTANCE);
        return Unit.INSTANCE;
    }
}
