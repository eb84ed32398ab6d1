/*
 * Inflates the advantages cell layout and wraps it in its view binding, in the (LayoutInflater,
 * ViewGroup, Boolean) shape of the binding's static inflate method so it can be passed around as a
 * function value. The layout is always inflated unattached and is added to the parent only when
 * the flag asks for it. Each required child view is then looked up in turn, and the first one
 * missing aborts with an error naming its resource.
 */
package app.mapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.client.feature.subscriptions.tv.databinding.ItemSubscriptionDetailsAdvantagesBinding;

public final class AdvantagesBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AdvantagesBindingInflater INSTANCE = new AdvantagesBindingInflater();

    public AdvantagesBindingInflater() {
        // Arity 3, the name and the signature describe the referenced inflate method as
        // function-reference metadata; they do not change what invoke does.
        super(3, ItemSubscriptionDetailsAdvantagesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/subscriptions/tv/databinding/ItemSubscriptionDetailsAdvantagesBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the third argument is null.
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Passing false makes inflate return the inflated layout itself, not the parent, which the
        // root cast further down relies on.
        View view = layoutInflater.inflate(tv.fenvinor.androidtv.R.layout.item_subscription_details_advantages, viewGroup, false);
        // The parent is not null-checked, so asking to attach with a null parent fails at addView.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Id of the view that is looked up next, reported if it is missing
        int id = tv.fenvinor.androidtv.R.id.subscriptionDetailsAdvantagesDescription;
        TextView descriptionView = (TextView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsAdvantagesDescription);
        if (descriptionView != null) {
            id = tv.fenvinor.androidtv.R.id.subscriptionDetailsAdvantagesGuideline;
            Guideline guideline = (Guideline) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsAdvantagesGuideline);
            if (guideline != null) {
                id = tv.fenvinor.androidtv.R.id.subscriptionDetailsAdvantagesImage;
                ImageView imageView = (ImageView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsAdvantagesImage);
                if (imageView != null) {
                    id = tv.fenvinor.androidtv.R.id.subscriptionDetailsAdvantagesTitle;
                    TextView titleView = (TextView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsAdvantagesTitle);
                    if (titleView != null) {
                        ConstraintLayout rootLayout;
                        // The root view must be a ConstraintLayout. It is passed twice, once as
                        // the binding root and once as the layout field.
                        ConstraintLayout layout = rootLayout = (ConstraintLayout) view;
                        return new ItemSubscriptionDetailsAdvantagesBinding(rootLayout, descriptionView, guideline, imageView, titleView, layout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names that view. For example, if
        // the guideline is absent, id was set to the guideline id just before its lookup, so that
        // id's resource name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
