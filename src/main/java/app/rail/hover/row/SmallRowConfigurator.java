/*
 * Configures a rail row builder so that its item spacing comes from SmallRowOffsetsProvider, and
 * changes nothing else on the builder. It is a shared, stateless receiver lambda that returns
 * Unit.
 */
package app.rail.hover.row;

import app.ui.carousel.holder.RailRowDslBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmallRowConfigurator extends Lambda<Unit> implements Function1<RailRowDslBuilder, Unit> {
    public static final SmallRowConfigurator INSTANCE = new SmallRowConfigurator();

    public SmallRowConfigurator() {
        super(1);
    }

    @Override
    public Unit invoke(RailRowDslBuilder railRowDslBuilder) {
        RailRowDslBuilder builder = railRowDslBuilder;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // The provider is stored rather than a finished decorator, so the dimension lookups wait
        // until it is called with a cell request.
        builder.setDecoration(SmallRowOffsetsProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
