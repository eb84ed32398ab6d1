package app.mapper;

import t3.Unit;

import t3.u.b.Function1;

import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

import app.client.common.recycler.delegate.dsl.BindingDsl;
import ui.rail.cell.RailCellDsl;

/**
 * Shared cell setup that only installs the advantages binder, with no focus handling.
 */
public final class AdvantagesBindingSetup extends Lambda implements Function1 {
    public static final AdvantagesBindingSetup INSTANCE = new AdvantagesBindingSetup();

    public AdvantagesBindingSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BindingDsl railCellDsl = (RailCellDsl) obj;
        Intrinsics.e(railCellDsl, "$receiver");
        railCellDsl.bind(AdvantagesBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
