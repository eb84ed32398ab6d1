package app.tv.rail.delegates.banner;

import app.ui.carousel.holder.RailRowDslBuilder;
import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

/**
 * Row setup that only applies the edge-row offsets, with no header or focus handling.
 */
public final class EdgeRowConfigurator extends Lambda implements Function1<RailRowDslBuilder, Unit> {
    public static final EdgeRowConfigurator INSTANCE = new EdgeRowConfigurator();

    public EdgeRowConfigurator() {
        super(1);
    }

    @Override
    public Unit invoke(RailRowDslBuilder railRowDslBuilder) {
        RailRowDslBuilder builder = railRowDslBuilder;
        Intrinsics.e(builder, "$receiver");
        builder.setDecoration(EdgeRowOffsetsProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
