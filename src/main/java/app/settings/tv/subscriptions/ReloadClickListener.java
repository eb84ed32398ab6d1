package app.settings.tv.subscriptions;

import android.view.View;

import java.util.List;

import core.view.ItemBinding;
import domain.entity.subscription.model.SubscriptionItem;

public final class ReloadClickListener implements View.OnClickListener {
    public final SubscriptionsAdapter adapter;
    public final List items;

    /**
     * The binding, item and bound binding arguments are ignored. The listener only needs the
     * adapter's reload callback.
     */
    public ReloadClickListener(ItemBinding binding, SubscriptionsAdapter adapter, SubscriptionItem item, ItemBinding boundBinding, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.reload.invoke();
    }
}
