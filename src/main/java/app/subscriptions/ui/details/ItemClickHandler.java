/*
 * Forwards a clicked catalogue item from a list callback to the details screen's view model, which
 * it reaches through the holder's outer fragment.
 */
package app.subscriptions.ui.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.rail.items.CatalogueItemBase;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final FragmentHolder owner;

    public ItemClickHandler(FragmentHolder holder) {
        super(1);
        this.owner = holder;
    }

    @Override
    public Object invoke(Object p1) {
        // The cast fails on a wrong type and the check throws on null, both before the view model
        // is touched.
        Intrinsics.checkNotNullParameter((CatalogueItemBase) p1, "it");
        SubscriptionDetailsFragment fragment = owner.outer;
        SubscriptionDetailsFragment.viewModelOf(fragment)
                .onCatalogueItemClicked((CatalogueItemBase) p1);
        return Unit.INSTANCE;
    }
}
