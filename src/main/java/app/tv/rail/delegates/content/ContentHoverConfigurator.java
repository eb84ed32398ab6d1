package app.tv.rail.delegates.content;

import app.ui.carousel.holder.RailRowDslBuilder;
import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

/**
 * Wires content hover rows with header text binding, header selection on focus, and the full set
 * of offsets.
 */
public final class ContentHoverConfigurator extends Lambda implements Function1<RailRowDslBuilder, Unit> {
    public static final ContentHoverConfigurator INSTANCE = new ContentHoverConfigurator();

    public ContentHoverConfigurator() {
        super(1);
    }

    @Override
    public Unit invoke(RailRowDslBuilder railRowDslBuilder) {
        RailRowDslBuilder builder = railRowDslBuilder;
        Intrinsics.e(builder, "$receiver");
        builder.setHeaderBinder(ContentHoverHeaderBinder.INSTANCE);
        builder.setFocusListener(ContentHoverSelectionBinder.INSTANCE);
        builder.setDecoration(ContentHoverOffsetsProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
