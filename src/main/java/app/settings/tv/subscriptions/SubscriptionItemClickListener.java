/*
 * Click listener for one subscription row: each click passes the row's subscription id and its
 * auto-renew flag to the adapter's enable listener.
 */
package app.settings.tv.subscriptions;

import android.view.View;

import java.util.List;

import app.recycler.adapter.ContainerViewHolder;
import ui.subscription.UiUserSubscription;

public final class SubscriptionItemClickListener implements View.OnClickListener {
    public final UiUserSubscription item;
    public final UserSubscriptionDelegate adapter;
    public final List items;

    public SubscriptionItemClickListener(UiUserSubscription item, ContainerViewHolder binding, UserSubscriptionDelegate adapter, UiUserSubscription boundItem, ContainerViewHolder boundBinding, List items) {
        this.item = item;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        // Reads the item captured at construction, and the flag is passed as stored, not inverted.
        // A row bound to another item needs a new listener to report that item's values.
        this.adapter.getEnableListener().invoke(this.item.getSubscriptionId(), Boolean.valueOf(this.item.isAutoRenewEnabled()));
    }
}
