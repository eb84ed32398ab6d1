package app.rail.cell.delegates.third;

import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;
import ui.rail.cell.RailCellDsl;

public final class TournamentHoverConfigurator extends n implements l<RailCellDsl, p> {
    public static final TournamentHoverConfigurator INSTANCE = new TournamentHoverConfigurator();

    public TournamentHoverConfigurator() {
        super(1);
    }

    @Override // t3.u.b.l
    public p invoke(RailCellDsl railCellDsl) {
        RailCellDsl railCellDsl2 = railCellDsl;
        m.e(railCellDsl2, "$receiver");
        // Binding and the focus listener are registered together; without the listener the button
        // never changes visibility.
        railCellDsl2.bind(TournamentHoverBinder.INSTANCE);
        railCellDsl2.setOnFocusChanged(TournamentHoverVisibility.INSTANCE);
        return p.a;
    }
}
