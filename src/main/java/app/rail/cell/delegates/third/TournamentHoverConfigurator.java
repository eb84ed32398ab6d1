/*
 * Configures tournament hover rail cells on the cell DSL receiver. It registers
 * TournamentHoverBinder for data and TournamentHoverVisibility for focus changes, so the button
 * shows only while the cell is focused.
 */
package app.rail.cell.delegates.third;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rail.cell.RailCellDsl;

public final class TournamentHoverConfigurator extends Lambda<Unit> implements Function1<RailCellDsl, Unit> {
    public static final TournamentHoverConfigurator INSTANCE = new TournamentHoverConfigurator();

    public TournamentHoverConfigurator() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(RailCellDsl railCellDsl) {
        Intrinsics.checkNotNullParameter(railCellDsl, "$receiver");
        railCellDsl.bind(TournamentHoverBinder.INSTANCE);
        // Without this handler the button's visibility would stay at whatever the layout sets.
        railCellDsl.setOnFocusChanged(TournamentHoverVisibility.INSTANCE);
        return Unit.INSTANCE;
    }
}
