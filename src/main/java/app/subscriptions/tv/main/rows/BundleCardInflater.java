/*
 * Acts as a function reference to ItemSubscriptionsBundleCardBinding.inflate with that body
 * written inline. It inflates the bundle card layout and looks up seven required child views in a
 * fixed order. It returns a binding that holds them with the root cast to ConstraintLayout. The
 * first missing view stops the lookup and raises a NullPointerException naming that view's
 * resource. The three arguments are the inflater, the parent and whether to attach to the parent.
 */
package app.subscriptions.tv.main.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.subscriptions.tv.databinding.ItemSubscriptionsBundleCardBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

public final class BundleCardInflater extends FunctionReferenceImpl implements Function3 {
    public static final BundleCardInflater INSTANCE = new BundleCardInflater();

    public BundleCardInflater() {
        // The name and JVM signature identify the inflate method this object stands for.
        super(3, ItemSubscriptionsBundleCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/subscriptions/tv/databinding/ItemSubscriptionsBundleCardBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        boolean booleanValue = (Boolean) bool;
        Intrinsics.checkNotNullParameter(layoutInflater2, "p1");
        // The layout is inflated with attachToRoot false so the root view itself is returned;
        // attaching, when requested, happens on the next lines.
        View inflate = layoutInflater2.inflate(R.layout.item_subscriptions_bundle_card, viewGroup2, false);
        // When attaching is requested the parent must be non-null, or addView throws; the view is
        // added before the lookups, so it stays attached even if a lookup below fails.
        if (booleanValue) {
            viewGroup2.addView(inflate);
        }
        // i always holds the id being looked up, so when the chain stops it names the missing
        // view.
        int i = R.id.itemSubscriptionBundleCardBestDescription;
        TextView textView = (TextView) inflate.findViewById(R.id.itemSubscriptionBundleCardBestDescription);
        if (textView != null) {
            i = R.id.itemSubscriptionBundleCardBestImageView;
            View findViewById = inflate.findViewById(R.id.itemSubscriptionBundleCardBestImageView);
            if (findViewById != null) {
                i = R.id.itemSubscriptionBundleCardBestLine;
                View findViewById2 = inflate.findViewById(R.id.itemSubscriptionBundleCardBestLine);
                if (findViewById2 != null) {
                    i = R.id.itemSubscriptionBundleCardBestMoreButton;
                    OkkoButton okkoButton = (OkkoButton) inflate.findViewById(R.id.itemSubscriptionBundleCardBestMoreButton);
                    if (okkoButton != null) {
                        i = R.id.itemSubscriptionBundleCardBestOfferSticker;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.itemSubscriptionBundleCardBestOfferSticker);
                        if (textView2 != null) {
                            i = R.id.itemSubscriptionBundleCardBestPrice;
                            TextView textView3 = (TextView) inflate.findViewById(R.id.itemSubscriptionBundleCardBestPrice);
                            if (textView3 != null) {
                                i = R.id.itemSubscriptionBundleCardBestTitle;
                                TextView textView4 = (TextView) inflate.findViewById(R.id.itemSubscriptionBundleCardBestTitle);
                                if (textView4 != null) {
                                    // Constructor arguments follow the lookup order, after the
                                    // root: description, image view, line, more button, sticker,
                                    // price, title.
                                    return new ItemSubscriptionsBundleCardBinding((ConstraintLayout) inflate, textView, findViewById, findViewById2, okkoButton, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the description is found but the image view is not, i still holds
        // itemSubscriptionBundleCardBestImageView, and the message ends with that id's full
        // resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
