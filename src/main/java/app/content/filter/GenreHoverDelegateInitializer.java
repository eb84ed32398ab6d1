/*
 * Configures a genre hover rail cell through RailCellDsl: GenreHoverBinder fills the cell on bind,
 * and GenreLayersVisibilityBinder toggles its layers image on focus change. Both are stateless
 * singletons, so one instance serves every cell.
 */
package app.content.filter;

import ui.rail.cell.RailCellDsl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreHoverDelegateInitializer extends Lambda implements Function1 {
    public static final GenreHoverDelegateInitializer INSTANCE = new GenreHoverDelegateInitializer();

    public GenreHoverDelegateInitializer() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        RailCellDsl railCellDsl = (RailCellDsl) receiver;
        Intrinsics.checkNotNullParameter(railCellDsl, "$receiver");
        railCellDsl.bind(GenreHoverBinder.INSTANCE);
        railCellDsl.setOnFocusChanged(GenreLayersVisibilityBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
