/*
 * Forwards a clicked sport collection item from a list callback to the details screen's view
 * model, which it reaches through the holder's outer fragment.
 */
package app.subscriptions.ui.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.rail.items.SmallSportCollectionItem;

public final class ItemOpenHandler extends Lambda implements Function1 {
    public final FragmentHolder owner;

    public ItemOpenHandler(FragmentHolder holder) {
        super(1);
        this.owner = holder;
    }

    @Override
    public Object invoke(Object p1) {
        // A wrong type fails the cast and a null fails the check, both before the view model is
        // touched.
        Intrinsics.checkNotNullParameter((SmallSportCollectionItem) p1, "it");
        SubscriptionDetailsFragment fragment = owner.outer;
        SubscriptionDetailsFragment.viewModelOf(fragment)
                .onSportCollectionItemClicked((SmallSportCollectionItem) p1);
        return Unit.INSTANCE;
    }
}
