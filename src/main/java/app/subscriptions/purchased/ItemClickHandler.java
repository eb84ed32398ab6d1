/*
 * Callback that asks the fragment's view model to load the next page on every page direction it
 * receives. The direction is only null-checked, so any direction value triggers loadNextPage.
 */
package app.subscriptions.purchased;

import app.recycler.pagination.PageDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final PurchasedSubscriptionsFragment viewModel;

    public ItemClickHandler(PurchasedSubscriptionsFragment purchasedSubscriptionsFragment) {
        super(1);
        this.viewModel = purchasedSubscriptionsFragment;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((PageDirection) o, "it");
        PurchasedSubscriptionsFragment.getViewModel(this.viewModel).loadNextPage();
        return Unit.INSTANCE;
    }
}
