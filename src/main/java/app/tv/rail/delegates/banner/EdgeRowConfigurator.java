/*
 * Configures a rail row builder to space its items with EdgeRowOffsetsProvider, touching nothing
 * else on the builder.
 */
package app.tv.rail.delegates.banner;

import app.ui.carousel.holder.RailRowDslBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EdgeRowConfigurator extends Lambda<Unit> implements Function1<RailRowDslBuilder, Unit> {
    public static final EdgeRowConfigurator INSTANCE = new EdgeRowConfigurator();

    public EdgeRowConfigurator() {
        super(1);
    }

    @Override
    public Unit invoke(RailRowDslBuilder railRowDslBuilder) {
        RailRowDslBuilder builder = railRowDslBuilder;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // The provider is stored rather than a finished decorator, so the dimension lookups wait
        // until it is called with a cell request.
        builder.setDecoration(EdgeRowOffsetsProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
