/*
 * Updates SubscriptionPurchasedFragment as its subscription timeline loads. On success it binds
 * the periods and moves focus to the first button; on error it shows the throwable through
 * ErrorDisplayUtils. Any other Resource subtype is ignored.
 */
package app.promocode.dialog;

import androidx.lifecycle.Observer;
import app.core.viewmodel.rx.Resource;
import app.dialogs.subscriptiontimeline.SubscriptionTimelineDialog;
import app.ui.error.display.ErrorDisplayUtils;
import kotlin.reflect.KProperty;
import subscription.timeline.model.SubscriptionTimelinePeriods;

public final class PurchaseStateObserver<T> implements Observer<Resource<SubscriptionTimelinePeriods>> {

    public final SubscriptionPurchasedFragment fragment;

    public PurchaseStateObserver(SubscriptionPurchasedFragment subscriptionPurchasedFragment) {
        this.fragment = subscriptionPurchasedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Resource<SubscriptionTimelinePeriods> resource) {
        if (resource instanceof Resource.Success) {
            // The fragment is used through its SubscriptionTimelineDialog type, which provides the
            // binding and focus methods.
            SubscriptionTimelineDialog subscriptionTimelineDialog = this.fragment;
            SubscriptionTimelinePeriods subscriptionTimelinePeriods = (SubscriptionTimelinePeriods) ((Resource.Success) resource).getData();
            subscriptionTimelineDialog.bindSubscriptionPeriods(subscriptionTimelinePeriods);
            // Focus moves only after the periods are bound, so it lands on the buttons as they are
            // after the update.
            subscriptionTimelineDialog.focusFirstButton();
        } else if (resource instanceof Resource.Error) {
            ErrorDisplayUtils.displayError(this.fragment, ((Resource.Error) resource).getThrowable());
        }
    }
}
