/*
 * Inflates the free-subscription offer layout and builds a SubscriptionOfferBinding from its
 * views. invoke inflates without attaching and adds the view to the parent only when asked. It
 * then looks up six required child views in a fixed order, and the first one absent ends the chain
 * with a NullPointerException naming its resource. The Object overload unpacks untyped arguments
 * for callers using this as a plain Function3.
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
import app.subscriptions.ui.binding.SubscriptionOfferBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import tv.fenvinor.androidtv.R;

public final class FreeSubscriptionOfferInflater extends FunctionReferenceImpl implements Function3 {
    public static final FreeSubscriptionOfferInflater INSTANCE = new FreeSubscriptionOfferInflater();

    public FreeSubscriptionOfferInflater() {
        // Arity 3 and the name "inflate" describe this object as a reference to a three-argument
        // inflate function of SubscriptionOfferBinding.
        super(3, SubscriptionOfferBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/subscriptions/tv/databinding/ItemSubscriptionDetailsOfferFreeSubscriptionBinding;", 0);
    }

    @Override public Object invoke(Object p1, Object p2, Object p3) { return invoke((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3); }
    public SubscriptionOfferBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater p1 = layoutInflater;
        // Unboxing a null attach flag throws NullPointerException here, before anything is
        // inflated.
        boolean p3 = bool.booleanValue();
        Intrinsics.checkNotNullParameter(p1, "p1");
        // With attachToRoot false, inflate returns the item's own root rather than the parent,
        // which is what the lookups below need.
        View inflate = p1.inflate(R.layout.item_subscription_details_offer_free_subscription, viewGroup, false);
        if (p3) {
            // viewGroup is dereferenced only on this branch, so a null parent works when the
            // attach flag is false.
            viewGroup.addView(inflate);
        }
        // i holds the id being looked up, so a missing view can be reported
        int i = R.id.subscriptionDetailsOfferFreeSubscriptionBackButton;
        OkkoButton okkoButton = (OkkoButton) inflate.findViewById(i);
        if (okkoButton != null) {
            // The root is cast to ConstraintLayout only after the first lookup succeeds. The same
            // object is passed twice to the binding, as root and as a named view.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.subscriptionDetailsOfferFreeSubscriptionContentCountDescription;
            TextView textView = (TextView) inflate.findViewById(i);
            if (textView != null) {
                i = R.id.subscriptionDetailsOfferFreeSubscriptionDescription;
                TextView textView2 = (TextView) inflate.findViewById(i);
                if (textView2 != null) {
                    i = R.id.subscriptionDetailsOfferFreeSubscriptionFirstButton;
                    OkkoButton okkoButton2 = (OkkoButton) inflate.findViewById(i);
                    if (okkoButton2 != null) {
                        i = R.id.subscriptionDetailsOfferFreeSubscriptionImage;
                        ImageView imageView = (ImageView) inflate.findViewById(i);
                        if (imageView != null) {
                            i = R.id.subscriptionDetailsOfferFreeSubscriptionTitle;
                            TextView textView3 = (TextView) inflate.findViewById(i);
                            if (textView3 != null) {
                                // Argument order must match SubscriptionOfferBinding's
                                // constructor; all six child views are non-null at this point.
                                return new SubscriptionOfferBinding(constraintLayout, okkoButton, constraintLayout, textView, textView2, okkoButton2, imageView, textView3);
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the first view not found, so the message names exactly that one
        // even if later views are also absent.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
