/*
 * Configures an advantages rail cell through its DSL receiver by registering the shared
 * AdvantagesBinder as its bind step, with no focus handling.
 */
package app.mapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.recycler.dsl.BindDelegate;
import ui.rail.cell.RailCellDsl;

public final class AdvantagesBindingSetup extends Lambda implements Function1 {
    public static final AdvantagesBindingSetup INSTANCE = new AdvantagesBindingSetup();

    public AdvantagesBindingSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BindDelegate railCellDsl = (RailCellDsl) obj;
        Intrinsics.checkNotNullParameter(railCellDsl, "$receiver");
        // Binding with the singleton means every advantages cell reuses one binder object.
        railCellDsl.bind(AdvantagesBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
