/*
 * Configures a rail cell DSL for navigation cells by registering SportNavigateBinder as its bind
 * step. SportAdapterFactory passes this single instance to DslRailCellDelegate.
 */
package app.sport.tournament.delegates;

import app.recycler.dsl.BindDelegate;
import ui.rail.cell.RailCellDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SportNavigateRegistrar extends Lambda implements Function1 {
    public static final SportNavigateRegistrar INSTANCE = new SportNavigateRegistrar();

    public SportNavigateRegistrar() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a RailCellDsl; it is then used only through its BindDelegate type.
        BindDelegate dsl = (RailCellDsl) p1;
        Intrinsics.checkNotNullParameter(dsl, "$receiver");
        dsl.bind(SportNavigateBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
