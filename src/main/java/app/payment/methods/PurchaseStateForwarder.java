/*
 * Passes a clicked free-preview product to the fragment's view model, reaching the fragment
 * through the purchase items binder.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.billing.product.Product;

public final class PurchaseStateForwarder extends Lambda implements Function1 {
    /**
     * Binder whose this$0 fragment provides the view model each time the callback runs.
     */
    public final PurchaseItemsBinder owner;

    public PurchaseStateForwarder(PurchaseItemsBinder binder) {
        super(1);
        this.owner = binder;
    }

    @Override
    public Object invoke(Object obj) {
        // Only Product.ContentProduct.FreePreview values pass this cast; a null gets through it
        // and is rejected by the check below.
        Product.ContentProduct.FreePreview freePreview = (Product.ContentProduct.FreePreview) obj;
        Intrinsics.checkNotNullParameter(freePreview, "it");
        ConsumptionFragment.requireViewModel(this.owner.this$0).onProductItemClicked(freePreview);
        return Unit.INSTANCE;
    }
}
