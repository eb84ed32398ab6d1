/*
 * Inflates the subscription offer layout and builds a SubscriptionPlansBinding from eleven
 * required child views, checked one by one. The first absent view stops the chain, and its
 * resource name goes into a NullPointerException. Attaching works as in the free-offer inflater:
 * inflate detached, then add to the parent only when the flag is true. The Object overload casts
 * untyped arguments for generic Function3 callers.
 */
package app.mapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.subscriptions.ui.binding.SubscriptionPlansBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import tv.fenvinor.androidtv.R;

public final class OfferInflater extends FunctionReferenceImpl implements Function3 {
    public static final OfferInflater INSTANCE = new OfferInflater();

    public OfferInflater() {
        // Arity 3 and "inflate" describe a reference to a three-argument inflate function of
        // SubscriptionPlansBinding.
        super(3, SubscriptionPlansBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/subscriptions/tv/databinding/ItemSubscriptionDetailsOfferBinding;", 0);
    }

    @Override public Object invoke(Object p1, Object p2, Object p3) { return invoke((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3); }
    public SubscriptionPlansBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater p1 = layoutInflater;
        // A null attach flag fails here on unboxing, before inflation.
        boolean p3 = bool.booleanValue();
        Intrinsics.checkNotNullParameter(p1, "p1");
        // attachToRoot is false so the returned view is the item root; the lookups and the
        // ConstraintLayout cast depend on that.
        View inflate = p1.inflate(R.layout.item_subscription_details_offer, viewGroup, false);
        if (p3) {
            // The parent is touched only when attaching, so a null viewGroup is accepted when the
            // flag is false.
            viewGroup.addView(inflate);
        }
        // i holds the id being looked up, so a missing view can be reported
        int i = R.id.subscriptionDetailsOfferAlert;
        // The lookup order sets which id gets reported. If several views are missing, only the
        // first in this sequence is named.
        TextView textView = (TextView) inflate.findViewById(i);
        if (textView != null) {
            i = R.id.subscriptionDetailsOfferBackButton;
            OkkoButton okkoButton = (OkkoButton) inflate.findViewById(i);
            if (okkoButton != null) {
                i = R.id.subscriptionDetailsOfferChoosingTitle;
                TextView textView2 = (TextView) inflate.findViewById(i);
                if (textView2 != null) {
                    // The root cast happens only after three lookups succeed; a root of another
                    // type throws ClassCastException here rather than the missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.subscriptionDetailsOfferContentCountDescription;
                    TextView textView3 = (TextView) inflate.findViewById(i);
                    if (textView3 != null) {
                        i = R.id.subscriptionDetailsOfferDescription;
                        TextView textView4 = (TextView) inflate.findViewById(i);
                        if (textView4 != null) {
                            i = R.id.subscriptionDetailsOfferFirstButton;
                            OkkoButton okkoButton2 = (OkkoButton) inflate.findViewById(i);
                            if (okkoButton2 != null) {
                                i = R.id.subscriptionDetailsOfferImage;
                                ImageView imageView = (ImageView) inflate.findViewById(i);
                                if (imageView != null) {
                                    i = R.id.subscriptionDetailsOfferPriceDescription;
                                    TextView textView5 = (TextView) inflate.findViewById(i);
                                    if (textView5 != null) {
                                        i = R.id.subscriptionDetailsOfferPriceTitle;
                                        TextView textView6 = (TextView) inflate.findViewById(i);
                                        if (textView6 != null) {
                                            i = R.id.subscriptionDetailsOfferThanksDescription;
                                            TextView textView7 = (TextView) inflate.findViewById(i);
                                            if (textView7 != null) {
                                                i = R.id.subscriptionDetailsOfferThanksImage;
                                                ImageView imageView2 = (ImageView) inflate.findViewById(i);
                                                if (imageView2 != null) {
                                                    // Eleven non-null children plus the root, passed
                                                    // twice, as root and as a named view, in the order
                                                    // SubscriptionPlansBinding's constructor expects.
                                                    return new SubscriptionPlansBinding(constraintLayout, textView, okkoButton, textView2, constraintLayout, textView3, textView4, okkoButton2, imageView, textView5, textView6, textView7, imageView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the lookup that returned null, and getResourceName turns it into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
