/*
 * Recycle block for the upgrade-offer cell. When a holder is recycled, it removes the primary
 * button's click listener, which UpgradeOfferBinder set and which refers to the bound params.
 */
package ui.subscriptions.purchasedUpgradeOffer;

import app.recycler.dsl.ViewHolderParams;
import app.subscriptions.ui.binding.SubscriptionDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.rail.cell.DslRailCellDelegate.ViewHolder;

public final class UpgradeOfferClickClearer extends Lambda implements Function1 {
    /**
     * It is stateless, so one shared instance serves every holder; UpgradeOfferRecycleConfigurer
     * registers it.
     */
    public static final UpgradeOfferClickClearer INSTANCE = new UpgradeOfferClickClearer();

    public UpgradeOfferClickClearer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ViewHolderParams viewHolderParams2 = (ViewHolderParams) obj;
        Intrinsics.checkNotNullParameter(viewHolderParams2, "$receiver");
        ((SubscriptionDetailsBinding) ((ViewHolder) viewHolderParams2.holder).binding).primaryButton.setOnClickListener(null);
        return Unit.INSTANCE;
    }
}
