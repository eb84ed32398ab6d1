/*
 * Inflates item_purchased_subscription_upgrade_offer and wraps it in a SubscriptionDetailsBinding.
 * It is shaped as a three-argument function reference to SubscriptionDetailsBinding.inflate,
 * taking the inflater, the parent and an attach flag. Each required child view is looked up in
 * turn. The first one missing ends the chain, and a NullPointerException names its resource.
 */
package ui.subscriptions.purchasedUpgradeOffer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.subscriptions.ui.binding.SubscriptionDetailsBinding;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.R;

public final class UpgradeOfferInflater extends FunctionReferenceImpl implements Function3 {
    public static final UpgradeOfferInflater INSTANCE = new UpgradeOfferInflater();

    public UpgradeOfferInflater() {
        super(3, SubscriptionDetailsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/subscriptions/tv/databinding/ItemPurchasedSubscriptionUpgradeOfferBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup2 = (ViewGroup) obj2;
        boolean booleanValue = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // The layout is inflated with attachToRoot false and attached by hand below only when the
        // flag is true, so layout params come from the parent either way.
        View view = layoutInflater.inflate(R.layout.item_purchased_subscription_upgrade_offer, viewGroup2, false);
        if (booleanValue) {
            viewGroup2.addView(view);
        }
        // The root must be a ConstraintLayout, and it is passed to the binding twice, as the root
        // and as its own field.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Tracks the id of the view being looked up, for the error message below
        int i = R.id.itemPurchasedSubscriptionUpgradeOfferCover;
        ImageView imageView = (ImageView) view.findViewById(R.id.itemPurchasedSubscriptionUpgradeOfferCover);
        // The nesting decides which id i holds on failure. For example, if the cover is found but
        // the description is not, i holds the description id when the exception is built.
        if (imageView != null) {
            i = R.id.itemPurchasedSubscriptionUpgradeOfferDescription;
            TextView textView = (TextView) view.findViewById(R.id.itemPurchasedSubscriptionUpgradeOfferDescription);
            if (textView != null) {
                i = R.id.itemPurchasedSubscriptionUpgradeOfferDetailsButton;
                OkkoButton okkoButton = (OkkoButton) view.findViewById(R.id.itemPurchasedSubscriptionUpgradeOfferDetailsButton);
                if (okkoButton != null) {
                    i = R.id.itemPurchasedSubscriptionUpgradeOfferHide;
                    OkkoButton okkoButton2 = (OkkoButton) view.findViewById(R.id.itemPurchasedSubscriptionUpgradeOfferHide);
                    if (okkoButton2 != null) {
                        i = R.id.itemPurchasedSubscriptionUpgradeOfferTitle;
                        TextView textView2 = (TextView) view.findViewById(R.id.itemPurchasedSubscriptionUpgradeOfferTitle);
                        if (textView2 != null) {
                            // The views are passed in the same order they were looked up.
                            return new SubscriptionDetailsBinding((ConstraintLayout) view, constraintLayout, imageView, textView, okkoButton, okkoButton2, textView2);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
