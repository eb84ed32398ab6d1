package app.rail.cell.delegates.second;

import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;
import ui.rail.cell.RailCellDsl;

/**
 * This cell needs no bind step, so its configuration block does nothing and returns unit.
 */
public final class SkeletonHoverAction extends n implements l<RailCellDsl, p> {
    public static final SkeletonHoverAction INSTANCE = new SkeletonHoverAction();

    public SkeletonHoverAction() {
        super(1);
    }

    @Override // t3.u.b.l
    public p invoke(RailCellDsl railCellDsl) {
        m.e(railCellDsl, "$receiver");
        return p.a;
    }
}
