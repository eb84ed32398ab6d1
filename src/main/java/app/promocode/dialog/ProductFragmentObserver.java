/*
 * Reacts to a completed purchase inside the promocode dialog. When the purchased product is a
 * subscription, it opens a SubscriptionPurchasedFragment over the dialog and gives it that product
 * as its purchase source. Any other product type, or a null product, is ignored.
 */
package app.promocode.dialog;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.billing.product.Product;
import app.domain.payment.PurchaseCompleteInfo;
import x0.a.q.n.b.c.f.purchase.PurchaseSource;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ProductFragmentObserver<T> implements Observer<PurchaseCompleteInfo> {

    public final PromocodeDialog dialog;

    public ProductFragmentObserver(PromocodeDialog promocodeDialog) {
        this.dialog = promocodeDialog;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(PurchaseCompleteInfo purchaseCompleteInfo) {
        Product product = purchaseCompleteInfo.product;
        // Any product that is not a subscription is set to null, so the block below is skipped; a
        // null product takes the same path because instanceof is false for null.
        if (!(product instanceof Product.SubscriptionProduct)) {
            product = null;
        }
        Product.SubscriptionProduct subscriptionProduct = (Product.SubscriptionProduct) product;
        if (subscriptionProduct != null) {
            PromocodeDialog promocodeDialog = this.dialog;
            PromocodeDialog.Companion companion = PromocodeDialog.Companion;
            Objects.requireNonNull(promocodeDialog);
            Objects.requireNonNull(SubscriptionPurchasedFragment.Companion);
            Intrinsics.checkNotNullParameter(subscriptionProduct, "product");
            SubscriptionPurchasedFragment subscriptionPurchasedFragment = new SubscriptionPurchasedFragment();
            PurchaseSource.FromProduct fromProduct = new PurchaseSource.FromProduct(subscriptionProduct);
            // The purchase source is stored in the fragment's delegated dialogModel property
            // before show, so it is already in place when the fragment is attached.
            subscriptionPurchasedFragment.dialogModel.setValue(subscriptionPurchasedFragment, SubscriptionPurchasedFragment.delegatedProperties[0], fromProduct);
            // Showing on the dialog's child fragment manager makes the new fragment a child of the
            // dialog, so it is removed along with the dialog.
            FragmentManager childFragmentManager = promocodeDialog.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            subscriptionPurchasedFragment.show(childFragmentManager);
        }
    }
}
