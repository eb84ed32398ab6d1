/*
 * Configures a stand-alone card rail cell. It binds cards with StandAloneCardBinder and registers
 * MoreButtonVisibility as the focus listener, so the more button is visible only while the card
 * has focus. One shared instance serves every cell.
 */
package app.subscriptions.tv.main.rows;

import ui.rail.cell.RailCellDsl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardBindingSetup extends Lambda implements Function1 {
    public static final CardBindingSetup INSTANCE = new CardBindingSetup();

    public CardBindingSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        RailCellDsl dsl = (RailCellDsl) o;
        Intrinsics.checkNotNullParameter(dsl, "$receiver");
        dsl.bind(StandAloneCardBinder.INSTANCE);
        dsl.setOnFocusChanged(MoreButtonVisibility.INSTANCE);
        return Unit.INSTANCE;
    }
}
