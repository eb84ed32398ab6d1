/*
 * Configures a rail cell for a free-subscription offer. invoke registers a new
 * FreeSubscriptionOfferBinder holding this setup, then sets FreeSubscriptionOfferFocusRequester as
 * the focus handler. bindBlock and action are only stored; invoke never calls them.
 */
package app.mapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rail.cell.RailCellDsl;

public final class FreeSubscriptionOfferSetup extends Lambda<Unit> implements Function1<RailCellDsl, Unit> {
    public final Function1 bindBlock;
    public final Function0 action;

    public FreeSubscriptionOfferSetup(Function1 bindBlock, Function0 action) {
        super(1);
        this.bindBlock = bindBlock;
        this.action = action;
    }

    @Override
    public Unit invoke(RailCellDsl dsl) {
        Intrinsics.checkNotNullParameter(dsl, "$receiver");
        // A fresh binder is created on each call, each pointing back to this setup.
        dsl.bind(new FreeSubscriptionOfferBinder(this));
        dsl.setOnFocusChanged(FreeSubscriptionOfferFocusRequester.INSTANCE);
        return Unit.INSTANCE;
    }
}
