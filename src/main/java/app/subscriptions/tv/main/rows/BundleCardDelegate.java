/*
 * Configures a rail cell for bundle cards. It registers BundleCardBinder as the bind step and
 * BundleCardMoreButtonVisibility as the focus change handler, so binding data and showing the more
 * button are handled separately.
 */
package app.subscriptions.tv.main.rows;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.rail.cell.RailCellDsl;

public final class BundleCardDelegate extends Lambda implements Function1 {
    /**
     * Holds no state, so a single instance is shared.
     */
    public static final BundleCardDelegate INSTANCE = new BundleCardDelegate();

    public BundleCardDelegate() {
        super(1);
    }

    @Override
    public Object invoke(Object railCellDsl) {
        RailCellDsl $receiver = (RailCellDsl) railCellDsl;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        $receiver.bind(BundleCardBinder.INSTANCE);
        $receiver.setOnFocusChanged(BundleCardMoreButtonVisibility.INSTANCE);
        return Unit.INSTANCE;
    }
}
