package app.subscriptions.purchased;

import p3.q.a0;
import r3.c.a.d.a;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel;
import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Lambda;

/**
 * Builds new live data for each trigger and starts loading into it after resetting the paging
 * state.
 */
public final class LoadItemsLiveDataFactory extends Lambda implements Function1 {
    public final LoadItemsTrigger owner;

    public LoadItemsLiveDataFactory(LoadItemsTrigger trigger) {
        super(1);
        this.owner = trigger;
    }

    @Override
    public Object invoke(Object o) {
        Unit unit = (Unit) o;
        a0 liveData = new a0<>();
        // The reset runs before the load starts, so page counting begins at 0 with no stale items
        // and no selection.
        this.owner.this$0.displayItems.clear();
        PurchasedSubscriptionViewModel purchasedSubscriptionViewModel = this.owner.this$0;
        purchasedSubscriptionViewModel.currentPage = 0;
        purchasedSubscriptionViewModel.loadedElements.clear();
        PurchasedSubscriptionViewModel purchasedSubscriptionViewModel2 = this.owner.this$0;
        purchasedSubscriptionViewModel2.selectedElement = null;
        // The coroutine is launched with default context and start mode; the live data is returned
        // at once and is filled later.
        a.p1(purchasedSubscriptionViewModel2, null, null, new LoadListItemsCoroutine(purchasedSubscriptionViewModel2, liveData, null), 3, null);
        return liveData;
    }
}
