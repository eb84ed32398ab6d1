/*
 * One-argument callback that sends a selected SubscriptionItem to the view model of the fragment
 * behind the binder.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.payment.model.SubscriptionItem;

public final class ProductSelectedHandler extends Lambda implements Function1 {
    /**
     * Binder through whose this$0 the fragment, and from it the view model, is reached on each
     * call.
     */
    public final SubscriptionItemsBinder owner;

    public ProductSelectedHandler(SubscriptionItemsBinder binder) {
        super(1);
        this.owner = binder;
    }

    @Override
    public Object invoke(Object obj) {
        // Arguments that are not a SubscriptionItem fail this cast; null passes it and is caught
        // by the check that follows.
        SubscriptionItem subscriptionItem = (SubscriptionItem) obj;
        Intrinsics.checkNotNullParameter(subscriptionItem, "it");
        ConsumptionFragment.requireViewModel(this.owner.this$0).onProductItemClicked(subscriptionItem);
        return Unit.INSTANCE;
    }
}
