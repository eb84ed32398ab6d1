/*
 * Inflates the free bundle offer layout and builds its view binding, in the shape of a
 * three-argument function (inflater, parent, attach flag) that mirrors the binding's static
 * inflate method. The layout is inflated unattached and is added to the parent afterwards only
 * when the flag is true. Ten child views are then looked up one after another in a fixed order,
 * and each lookup sets id first, so the error thrown for a missing view names exactly that view.
 * The binding is built with the root ConstraintLayout only when all ten views are found.
 */
package app.mapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.client.feature.subscriptions.tv.databinding.ItemSubscriptionDetailsOfferFreeBundleBinding;

public final class FreeBundleBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FreeBundleBindingInflater INSTANCE = new FreeBundleBindingInflater();

    public FreeBundleBindingInflater() {
        // These arguments describe the referenced inflate method for the function reference;
        // invoke below does the inflating itself.
        super(3, ItemSubscriptionDetailsOfferFreeBundleBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/subscriptions/tv/databinding/ItemSubscriptionDetailsOfferFreeBundleBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // A null flag throws on unboxing before anything is inflated.
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // With attachToRoot false, inflate returns the inflated layout, while the parent is still
        // used to build the layout's own parameters.
        View view = layoutInflater.inflate(tv.fenvinor.androidtv.R.layout.item_subscription_details_offer_free_bundle, viewGroup,
                false);
        // Attaching happens before the lookups, so a layout that then fails a lookup stays added
        // to the parent.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Id of the view that is looked up next, reported if it is missing
        int id = tv.fenvinor.androidtv.R.id.subscriptionDetailsDiscountBundleBackButton;
        // Both button ids are cast to the custom button class, so the layout must declare them
        // with that type or the cast fails.
        OkkoButton backButton = (OkkoButton) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsDiscountBundleBackButton);
        if (backButton != null) {
            id = tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountChoosingTitle;
            TextView choosingTitleView = (TextView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountChoosingTitle);
            if (choosingTitleView != null) {
                id = tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountContentCountDescription;
                TextView contentCountView = (TextView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountContentCountDescription);
                if (contentCountView != null) {
                    id = tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountDescription;
                    TextView descriptionView = (TextView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountDescription);
                    if (descriptionView != null) {
                        id = tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountFirstButton;
                        OkkoButton firstButton = (OkkoButton) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountFirstButton);
                        if (firstButton != null) {
                            id = tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountImage;
                            ImageView imageView = (ImageView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountImage);
                            if (imageView != null) {
                                id = tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountPriceDescription;
                                TextView priceDescriptionView = (TextView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountPriceDescription);
                                if (priceDescriptionView != null) {
                                    id = tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountPriceTitle;
                                    TextView priceTitleView = (TextView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountPriceTitle);
                                    if (priceTitleView != null) {
                                        id = tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountThanksDescription;
                                        TextView thanksDescriptionView = (TextView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountThanksDescription);
                                        if (thanksDescriptionView != null) {
                                            id = tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountThanksImage;
                                            ImageView thanksImageView = (ImageView) view.findViewById(tv.fenvinor.androidtv.R.id.subscriptionDetailsOfferDiscountThanksImage);
                                            if (thanksImageView != null) {
                                                ConstraintLayout rootLayout;
                                                // The root must be a ConstraintLayout. It serves as
                                                // both the binding root and its layout field.
                                                ConstraintLayout layout = rootLayout = (ConstraintLayout) view;
                                                // The argument order must match the binding
                                                // constructor: the root, then the ten views in the
                                                // order they were looked up, then the layout again.
                                                return new ItemSubscriptionDetailsOfferFreeBundleBinding(rootLayout, backButton, choosingTitleView, contentCountView, descriptionView, firstButton,
                                                        imageView, priceDescriptionView, priceTitleView, thanksDescriptionView, thanksImageView, layout);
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
        // id holds the last id assigned before the failing lookup. For example, if the price title
        // is absent, id is the price title id set just before its lookup, and the message ends
        // with that id's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
