/*
 * Maps a trigger to a new live data for the user's subscriptions. Each call creates a fresh
 * MutableLiveData and launches LoadUserSubscriptionsCoroutine on the main dispatcher in the view
 * model's scope to fill it. Unlike the items factory, it resets no paging state before launching.
 */
package app.subscriptions.purchased;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionsLoadAction extends Lambda implements Function1 {
    public final PurchasedSubscriptionViewModel owner;

    public SubscriptionsLoadAction(PurchasedSubscriptionViewModel trigger) {
        super(1);
        this.owner = trigger;
    }

    @Override
    public Object invoke(Object o) {
        Unit unit = (Unit) o;
        // A new instance per trigger; the coroutine only receives this one, so a live data
        // returned earlier is not written by this load.
        MutableLiveData liveData = new MutableLiveData<>();
        PurchasedSubscriptionViewModel purchasedSubscriptionViewModel = this.owner;
        PurchasedSubscriptionViewModel.Companion companion = PurchasedSubscriptionViewModel.Companion;
        BuildersKt.launch(purchasedSubscriptionViewModel, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadUserSubscriptionsCoroutine(purchasedSubscriptionViewModel, liveData, null));
        return liveData;
    }
}
