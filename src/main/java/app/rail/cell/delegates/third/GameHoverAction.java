package app.rail.cell.delegates.third;

import app.recycler.dsl.BindDelegate;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;
import ui.rail.cell.RailCellDsl;

public final class GameHoverAction extends n implements l<RailCellDsl, p> {
    public static final GameHoverAction INSTANCE = new GameHoverAction();

    public GameHoverAction() {
        super(1);
    }

    @Override // t3.u.b.l
    public p invoke(RailCellDsl railCellDsl) {
        BindDelegate bindDelegate = railCellDsl;
        m.e(bindDelegate, "$receiver");
        // Registers the game binder as this cell's only bind step.
        bindDelegate.bind(GameHoverBinder.INSTANCE);
        return p.a;
    }
}
