package app.subscriptions.purchased;

import p3.q.a0;
import r3.c.a.d.a;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel;
import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Lambda;

/**
 * Creates new live data on each trigger and starts loading the user's subscriptions into it.
 */
public final class SubscriptionsLoadAction extends Lambda implements Function1 {
    public final LoadSubscriptionsTrigger owner;

    public SubscriptionsLoadAction(LoadSubscriptionsTrigger trigger) {
        super(1);
        this.owner = trigger;
    }

    @Override
    public Object invoke(Object o) {
        Unit unit = (Unit) o;
        a0 liveData = new a0<>();
        PurchasedSubscriptionViewModel purchasedSubscriptionViewModel = this.owner.this$0;
        PurchasedSubscriptionViewModel.Companion companion = PurchasedSubscriptionViewModel.Companion;
        // The launch does not block; callers get the live data while it is still empty and observe
        // the result arriving later.
        a.p1(purchasedSubscriptionViewModel, null, null, new LoadUserSubscriptionsCoroutine(purchasedSubscriptionViewModel, liveData, null), 3, null);
        return liveData;
    }
}
