package ui.subscriptions.purchasedUpgradeOffer;

import app.recycler.dsl.BindDelegate;

import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

import ui.rail.cell.RailCellDsl;

/**
 * Cell configuration: registers the bind block and the single recycle block on the given
 * RailCellDsl.
 */
public final class UpgradeOfferRecycleConfigurer extends Lambda implements Function1 {
    /**
     * Stored as given; invoke never calls it.
     */
    public final t3.u.b.a setup;

    public UpgradeOfferRecycleConfigurer(t3.u.b.a function0) {
        super(1);
        this.setup = function0;
    }

    @Override
    public Object invoke(Object obj) {
        BindDelegate railCellDsl2 = (RailCellDsl) obj;
        Intrinsics.e(railCellDsl2, "$receiver");
        railCellDsl2.bind(new UpgradeOfferBinder(this));
        UpgradeOfferClickClearer upgradeOfferClickClearer = UpgradeOfferClickClearer.INSTANCE;
        Intrinsics.e(upgradeOfferClickClearer, "block");
        // Only one recycle handler may be registered
        if (!(railCellDsl2.dslHolder.holderBlock == null)) {
            throw new IllegalStateException("onViewRecycled { ... } is already defined. Only one onViewRecycled { ... } is allowed.".toString());
        }
        railCellDsl2.dslHolder.holderBlock = upgradeOfferClickClearer;
        return Unit.INSTANCE;
    }
}
