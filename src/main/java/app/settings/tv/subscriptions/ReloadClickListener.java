/*
 * On every click, invokes the upgrade listener obtained from the adapter delegate. The constructor
 * keeps only the adapter and the item list, and onClick reads only the adapter.
 */
package app.settings.tv.subscriptions;

import android.view.View;

import java.util.List;

import app.recycler.adapter.ContainerViewHolder;
import ui.subscription.UiUserSubscription;

public final class ReloadClickListener implements View.OnClickListener {
    public final UserSubscriptionDelegate adapter;
    public final List items;

    public ReloadClickListener(ContainerViewHolder binding, UserSubscriptionDelegate adapter, UiUserSubscription item, ContainerViewHolder boundBinding, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.getUpgradeListener().invoke();
    }
}
