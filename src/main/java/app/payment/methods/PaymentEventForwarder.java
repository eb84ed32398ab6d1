/*
 * One-argument callback that hands a clicked Purchase.Tvod item to the view model of the fragment
 * reached through the binder.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sport.product.Purchase;

public final class PaymentEventForwarder extends Lambda implements Function1 {
    /**
     * Binder whose this$0 fragment supplies the view model on each call.
     */
    public final PurchaseItemsBinder owner;

    public PaymentEventForwarder(PurchaseItemsBinder binder) {
        super(1);
        this.owner = binder;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a Purchase.Tvod fails here with ClassCastException; a null
        // passes the cast and is rejected by the check that follows.
        Purchase.Tvod tvodPurchase = (Purchase.Tvod) obj;
        Intrinsics.checkNotNullParameter(tvodPurchase, "it");
        ConsumptionFragment.requireViewModel(this.owner.this$0).onProductItemClicked(tvodPurchase);
        return Unit.INSTANCE;
    }
}
