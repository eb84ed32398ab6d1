/*
 * Configures the upgrade-offer rail cell. It installs UpgradeOfferBinder as the bind block and
 * UpgradeOfferClickClearer as the single recycle block on the cell's delegate holder.
 */
package ui.subscriptions.purchasedUpgradeOffer;

import app.recycler.dsl.BindDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.rail.cell.RailCellDsl;

public final class UpgradeOfferRecycleConfigurer extends Lambda implements Function1 {
    /**
     * This Function0 is kept on the configurer, which each UpgradeOfferBinder receives.
     */
    public final Function0 setup;

    public UpgradeOfferRecycleConfigurer(Function0 function0) {
        super(1);
        this.setup = function0;
    }

    @Override
    public Object invoke(Object obj) {
        BindDelegate railCellDsl2 = (RailCellDsl) obj;
        Intrinsics.checkNotNullParameter(railCellDsl2, "$receiver");
        // bind runs first. Invoking this configurer twice on the same cell throws at the recycle
        // check below, after the second binder has already been passed to bind.
        railCellDsl2.bind(new UpgradeOfferBinder(this));
        UpgradeOfferClickClearer upgradeOfferClickClearer = UpgradeOfferClickClearer.INSTANCE;
        Intrinsics.checkNotNullParameter(upgradeOfferClickClearer, "block");
        // Only one recycle handler may be registered
        if (!(railCellDsl2.getDslDelegateHolder().getHolderBlock() == null)) {
            throw new IllegalStateException("onViewRecycled { ... } is already defined. Only one onViewRecycled { ... } is allowed.".toString());
        }
        railCellDsl2.getDslDelegateHolder().setHolderBlock(upgradeOfferClickClearer);
        return Unit.INSTANCE;
    }
}
