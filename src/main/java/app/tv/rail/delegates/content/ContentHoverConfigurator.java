/*
 * Configures the content hover row in three steps. It binds the row title into the header, toggles
 * the header's selected state with focus, and applies the content row spacing.
 */
package app.tv.rail.delegates.content;

import app.ui.carousel.holder.RailRowDslBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentHoverConfigurator extends Lambda<Unit> implements Function1<RailRowDslBuilder, Unit> {
    public static final ContentHoverConfigurator INSTANCE = new ContentHoverConfigurator();

    public ContentHoverConfigurator() {
        super(1);
    }

    @Override
    public Unit invoke(RailRowDslBuilder railRowDslBuilder) {
        RailRowDslBuilder builder = railRowDslBuilder;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // All three registrations use shared INSTANCE objects, so no per-row state is captured
        // here.
        builder.bind(ContentHoverHeaderBinder.INSTANCE);
        builder.setFocusListener(ContentHoverSelectionBinder.INSTANCE);
        builder.setDecoration(ContentHoverOffsetsProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
