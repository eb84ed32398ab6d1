/*
 * Supplies the configuration block for skeleton hover rail cells. It registers nothing on the cell
 * DSL receiver, so no binder or focus handler comes from this block. It holds no state, so the
 * single INSTANCE is shared.
 */
package app.rail.cell.delegates.second;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rail.cell.RailCellDsl;

public final class SkeletonHoverAction extends Lambda<Unit> implements Function1<RailCellDsl, Unit> {
    public static final SkeletonHoverAction INSTANCE = new SkeletonHoverAction();

    public SkeletonHoverAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(RailCellDsl railCellDsl) {
        Intrinsics.checkNotNullParameter(railCellDsl, "$receiver");
        return Unit.INSTANCE;
    }
}
