/*
 * Configures live game hover rail cells by registering GameHoverBinder as the bind step on the
 * cell DSL receiver. It holds no state, so the single INSTANCE is shared.
 */
package app.rail.cell.delegates.third;

import app.recycler.dsl.BindDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rail.cell.RailCellDsl;

public final class GameHoverAction extends Lambda<Unit> implements Function1<RailCellDsl, Unit> {
    public static final GameHoverAction INSTANCE = new GameHoverAction();

    public GameHoverAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(RailCellDsl railCellDsl) {
        BindDelegate bindDelegate = railCellDsl;
        Intrinsics.checkNotNullParameter(bindDelegate, "$receiver");
        // After this, every bind of the cell runs GameHoverBinder with the cell's binding
        // parameters.
        bindDelegate.bind(GameHoverBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
