/*
 * Maps a reload trigger to a new live data for the item list. It first resets the view model's
 * paging state: displayed sections, current page back to 0, loaded elements and selection. It then
 * launches LoadListItemsCoroutine on the main dispatcher, and that coroutine fills the returned
 * live data.
 */
package app.subscriptions.purchased;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadItemsLiveDataFactory extends Lambda implements Function1 {
    public final PurchasedSubscriptionViewModel owner;

    public LoadItemsLiveDataFactory(PurchasedSubscriptionViewModel trigger) {
        super(1);
        this.owner = trigger;
    }

    @Override
    public Object invoke(Object o) {
        Unit unit = (Unit) o;
        MutableLiveData liveData = new MutableLiveData<>();
        // The reset runs before the launch so the new load starts from page 0 with no stale
        // sections, elements or selection left from an earlier load.
        this.owner.getDisplayItems().clear();
        PurchasedSubscriptionViewModel purchasedSubscriptionViewModel = this.owner;
        purchasedSubscriptionViewModel.setCurrentPage(0);
        purchasedSubscriptionViewModel.getLoadedElements().clear();
        PurchasedSubscriptionViewModel purchasedSubscriptionViewModel2 = this.owner;
        purchasedSubscriptionViewModel2.setSelectedElement(null);
        BuildersKt.launch(purchasedSubscriptionViewModel2, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadListItemsCoroutine(purchasedSubscriptionViewModel2, liveData, null));
        return liveData;
    }
}
