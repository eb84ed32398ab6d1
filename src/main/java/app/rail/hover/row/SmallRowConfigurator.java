package app.rail.hover.row;

import app.ui.carousel.holder.RailRowDslBuilder;
import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

/**
 * Row setup that only swaps in the small-row offsets; no header binder or focus listener is set.
 */
public final class SmallRowConfigurator extends Lambda implements Function1<RailRowDslBuilder, Unit> {
    public static final SmallRowConfigurator INSTANCE = new SmallRowConfigurator();

    public SmallRowConfigurator() {
        super(1);
    }

    @Override
    public Unit invoke(RailRowDslBuilder railRowDslBuilder) {
        RailRowDslBuilder builder = railRowDslBuilder;
        Intrinsics.e(builder, "$receiver");
        builder.setDecoration(SmallRowOffsetsProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
