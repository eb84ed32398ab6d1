/*
 * Sets up a rail cell through its DSL receiver: it registers CollectionHoverBinder as the bind
 * step and CollectionHoverVisibility as the focus-change handler, both shared singletons. It keeps
 * no state, so the one INSTANCE serves every cell.
 */
package app.hover.cell;

import ui.rail.cell.RailCellDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionHoverInstaller extends Lambda implements Function1 {
    public static final CollectionHoverInstaller INSTANCE = new CollectionHoverInstaller();

    @Override
    public Object invoke(Object o) {
        RailCellDsl dsl = (RailCellDsl) o;
        Intrinsics.checkNotNullParameter(dsl, "$receiver");
        dsl.bind(CollectionHoverBinder.INSTANCE);
        dsl.setOnFocusChanged(CollectionHoverVisibility.INSTANCE);
        return Unit.INSTANCE;
    }

    public CollectionHoverInstaller() {
        super(1);
    }
}
