package app.rail.cell.delegates.third;

import app.recycler.dsl.BindDelegate;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;
import ui.rail.cell.RailCellDsl;

public final class BannerHoverAction extends n implements l<RailCellDsl, p> {
    public static final BannerHoverAction INSTANCE = new BannerHoverAction();

    public BannerHoverAction() {
        super(1);
    }

    @Override // t3.u.b.l
    public p invoke(RailCellDsl railCellDsl) {
        BindDelegate bindDelegate = railCellDsl;
        m.e(bindDelegate, "$receiver");
        // Registers the banner binder as this cell's only bind step.
        bindDelegate.bind(BannerHoverBinder.INSTANCE);
        return p.a;
    }
}
