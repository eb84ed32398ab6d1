package app.settings.tv.subscriptions;

import android.view.View;

import java.util.List;

import core.view.ItemBinding;
import domain.entity.subscription.model.SubscriptionItem;

public final class SubscriptionItemClickListener implements View.OnClickListener {
    public final SubscriptionItem item;
    public final SubscriptionsAdapter adapter;
    public final List items;

    /**
     * Only the item, adapter and list are kept. Both binding arguments and the bound item are
     * accepted but ignored.
     */
    public SubscriptionItemClickListener(SubscriptionItem item, ItemBinding binding, SubscriptionsAdapter adapter, SubscriptionItem boundItem, ItemBinding boundBinding, List items) {
        this.item = item;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        // Passes the item's current autoRenew value unchanged. Any inversion to the target state
        // happens in the toggle callback's receiver.
        this.adapter.toggle.invoke(this.item.id, Boolean.valueOf(this.item.autoRenew));
    }
}
