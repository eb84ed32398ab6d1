/*
 * Binds the free-bundle offer item: inflate builds the layout, and bind finds its ten required
 * children by id (two buttons, six text views and two images) and hands them to the constructor as
 * fields. The lookups run in a fixed order and stop at the first missing id, which the thrown
 * NullPointerException names. The root must be a ConstraintLayout and doubles as the layout field.
 */
package app.client.feature.subscriptions.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout item_subscription_details_offer_free_bundle.
 */
public final class ItemSubscriptionDetailsOfferFreeBundleBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot and also stored as the layout field.
     */
    private final ConstraintLayout rootView;

    /**
     * Found by id in bind; like every looked-up field, it is non-null in any binding that bind
     * returned.
     */
    public final OkkoButton subscriptionDetailsDiscountBundleBackButton;
    /**
     * Six text views follow, and bind checks each one, so a layout lacking any of them cannot be
     * bound.
     */
    public final TextView subscriptionDetailsOfferDiscountChoosingTitle;
    public final TextView subscriptionDetailsOfferDiscountContentCountDescription;
    public final TextView subscriptionDetailsOfferDiscountDescription;
    public final OkkoButton subscriptionDetailsOfferDiscountFirstButton;
    public final ImageView subscriptionDetailsOfferDiscountImage;
    public final TextView subscriptionDetailsOfferDiscountPriceDescription;
    public final TextView subscriptionDetailsOfferDiscountPriceTitle;
    public final TextView subscriptionDetailsOfferDiscountThanksDescription;
    public final ImageView subscriptionDetailsOfferDiscountThanksImage;
    /**
     * The root view again rather than a separate lookup; bind passes the root for both this field
     * and rootView.
     */
    public final ConstraintLayout subscriptionDetailsOfferFreeBundleLayout;

    /**
     * Stores what it is given without checks; only bind guarantees that the views are present.
     */
    public ItemSubscriptionDetailsOfferFreeBundleBinding(ConstraintLayout rootView, OkkoButton subscriptionDetailsDiscountBundleBackButton, TextView subscriptionDetailsOfferDiscountChoosingTitle, TextView subscriptionDetailsOfferDiscountContentCountDescription, TextView subscriptionDetailsOfferDiscountDescription, OkkoButton subscriptionDetailsOfferDiscountFirstButton, ImageView subscriptionDetailsOfferDiscountImage, TextView subscriptionDetailsOfferDiscountPriceDescription, TextView subscriptionDetailsOfferDiscountPriceTitle, TextView subscriptionDetailsOfferDiscountThanksDescription, ImageView subscriptionDetailsOfferDiscountThanksImage, ConstraintLayout subscriptionDetailsOfferFreeBundleLayout) {
        this.rootView = rootView;
        this.subscriptionDetailsDiscountBundleBackButton = subscriptionDetailsDiscountBundleBackButton;
        this.subscriptionDetailsOfferDiscountChoosingTitle = subscriptionDetailsOfferDiscountChoosingTitle;
        this.subscriptionDetailsOfferDiscountContentCountDescription = subscriptionDetailsOfferDiscountContentCountDescription;
        this.subscriptionDetailsOfferDiscountDescription = subscriptionDetailsOfferDiscountDescription;
        this.subscriptionDetailsOfferDiscountFirstButton = subscriptionDetailsOfferDiscountFirstButton;
        this.subscriptionDetailsOfferDiscountImage = subscriptionDetailsOfferDiscountImage;
        this.subscriptionDetailsOfferDiscountPriceDescription = subscriptionDetailsOfferDiscountPriceDescription;
        this.subscriptionDetailsOfferDiscountPriceTitle = subscriptionDetailsOfferDiscountPriceTitle;
        this.subscriptionDetailsOfferDiscountThanksDescription = subscriptionDetailsOfferDiscountThanksDescription;
        this.subscriptionDetailsOfferDiscountThanksImage = subscriptionDetailsOfferDiscountThanksImage;
        this.subscriptionDetailsOfferFreeBundleLayout = subscriptionDetailsOfferFreeBundleLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSubscriptionDetailsOfferFreeBundleBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated alone and left unattached.
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionDetailsOfferFreeBundleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to inflate; when it is true, the root is added to parent
        // afterwards, which needs a non-null parent, and bind still gets the root itself.
        View root = inflater.inflate(R.layout.item_subscription_details_offer_free_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSubscriptionDetailsOfferFreeBundleBinding bind(View rootView) {
        // Holds the id of the current lookup; a break leaves it at the id that failed, which the
        // message below resolves.
        int id;
        missingId: {
            // Lookups run in declaration order, so if both the back button and the choosing title
            // are missing, only the back button's id is reported.
            id = R.id.subscriptionDetailsDiscountBundleBackButton;
            OkkoButton subscriptionDetailsDiscountBundleBackButton = rootView.findViewById(id);
            if (subscriptionDetailsDiscountBundleBackButton == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsOfferDiscountChoosingTitle;
            TextView subscriptionDetailsOfferDiscountChoosingTitle = rootView.findViewById(id);
            if (subscriptionDetailsOfferDiscountChoosingTitle == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsOfferDiscountContentCountDescription;
            TextView subscriptionDetailsOfferDiscountContentCountDescription = rootView.findViewById(id);
            if (subscriptionDetailsOfferDiscountContentCountDescription == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsOfferDiscountDescription;
            TextView subscriptionDetailsOfferDiscountDescription = rootView.findViewById(id);
            if (subscriptionDetailsOfferDiscountDescription == null) {
                break missingId;
            }
            // The assignment assumes the declared type, so a view of another class under this id
            // fails with ClassCastException rather than the missing-id message.
            id = R.id.subscriptionDetailsOfferDiscountFirstButton;
            OkkoButton subscriptionDetailsOfferDiscountFirstButton = rootView.findViewById(id);
            if (subscriptionDetailsOfferDiscountFirstButton == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsOfferDiscountImage;
            ImageView subscriptionDetailsOfferDiscountImage = rootView.findViewById(id);
            if (subscriptionDetailsOfferDiscountImage == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsOfferDiscountPriceDescription;
            TextView subscriptionDetailsOfferDiscountPriceDescription = rootView.findViewById(id);
            if (subscriptionDetailsOfferDiscountPriceDescription == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsOfferDiscountPriceTitle;
            TextView subscriptionDetailsOfferDiscountPriceTitle = rootView.findViewById(id);
            if (subscriptionDetailsOfferDiscountPriceTitle == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsOfferDiscountThanksDescription;
            TextView subscriptionDetailsOfferDiscountThanksDescription = rootView.findViewById(id);
            if (subscriptionDetailsOfferDiscountThanksDescription == null) {
                break missingId;
            }
            // This is the last lookup; reaching the return means all ten views were found.
            id = R.id.subscriptionDetailsOfferDiscountThanksImage;
            ImageView subscriptionDetailsOfferDiscountThanksImage = rootView.findViewById(id);
            if (subscriptionDetailsOfferDiscountThanksImage == null) {
                break missingId;
            }
            // Both casts of rootView assume a ConstraintLayout root, and the ten found views are
            // passed in field order.
            return new ItemSubscriptionDetailsOfferFreeBundleBinding((ConstraintLayout) rootView, subscriptionDetailsDiscountBundleBackButton, subscriptionDetailsOfferDiscountChoosingTitle, subscriptionDetailsOfferDiscountContentCountDescription, subscriptionDetailsOfferDiscountDescription, subscriptionDetailsOfferDiscountFirstButton, subscriptionDetailsOfferDiscountImage, subscriptionDetailsOfferDiscountPriceDescription, subscriptionDetailsOfferDiscountPriceTitle, subscriptionDetailsOfferDiscountThanksDescription, subscriptionDetailsOfferDiscountThanksImage, (ConstraintLayout) rootView);
        }
        // Reached only through a break; getResourceName turns the missing id into its
        // package:type/entry name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
