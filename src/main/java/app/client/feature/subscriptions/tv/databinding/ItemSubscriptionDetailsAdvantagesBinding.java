/*
 * Wraps the inflated advantages item: inflate builds the views, and bind looks up each required
 * child by id and returns a binding whose fields hold them. bind throws on the first id it cannot
 * find, naming that id, and needs a ConstraintLayout root, which it stores both as rootView and as
 * the layout field.
 */
package app.client.feature.subscriptions.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout item_subscription_details_advantages.
 */
public final class ItemSubscriptionDetailsAdvantagesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView subscriptionDetailsAdvantagesDescription;
    public final Guideline subscriptionDetailsAdvantagesGuideline;
    public final ImageView subscriptionDetailsAdvantagesImage;
    public final TextView subscriptionDetailsAdvantagesTitle;
    /**
     * Not looked up by id: bind passes the root view here as well, so this field and getRoot()
     * return the same object.
     */
    public final ConstraintLayout subscriptionDetailsAdvantagesLayout;

    public ItemSubscriptionDetailsAdvantagesBinding(ConstraintLayout rootView, TextView subscriptionDetailsAdvantagesDescription, Guideline subscriptionDetailsAdvantagesGuideline, ImageView subscriptionDetailsAdvantagesImage, TextView subscriptionDetailsAdvantagesTitle, ConstraintLayout subscriptionDetailsAdvantagesLayout) {
        this.rootView = rootView;
        this.subscriptionDetailsAdvantagesDescription = subscriptionDetailsAdvantagesDescription;
        this.subscriptionDetailsAdvantagesGuideline = subscriptionDetailsAdvantagesGuideline;
        this.subscriptionDetailsAdvantagesImage = subscriptionDetailsAdvantagesImage;
        this.subscriptionDetailsAdvantagesTitle = subscriptionDetailsAdvantagesTitle;
        this.subscriptionDetailsAdvantagesLayout = subscriptionDetailsAdvantagesLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSubscriptionDetailsAdvantagesBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is inflated without a parent's layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionDetailsAdvantagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand, so bind receives the layout root
        // rather than parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_subscription_details_advantages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSubscriptionDetailsAdvantagesBinding bind(View rootView) {
        // id is updated before each lookup, so after a break it holds the id of the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.subscriptionDetailsAdvantagesDescription;
            TextView subscriptionDetailsAdvantagesDescription = rootView.findViewById(id);
            if (subscriptionDetailsAdvantagesDescription == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsAdvantagesGuideline;
            Guideline subscriptionDetailsAdvantagesGuideline = rootView.findViewById(id);
            if (subscriptionDetailsAdvantagesGuideline == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsAdvantagesImage;
            ImageView subscriptionDetailsAdvantagesImage = rootView.findViewById(id);
            if (subscriptionDetailsAdvantagesImage == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsAdvantagesTitle;
            TextView subscriptionDetailsAdvantagesTitle = rootView.findViewById(id);
            if (subscriptionDetailsAdvantagesTitle == null) {
                break missingId;
            }
            // A root of any type other than ConstraintLayout makes this cast throw
            // ClassCastException.
            return new ItemSubscriptionDetailsAdvantagesBinding((ConstraintLayout) rootView, subscriptionDetailsAdvantagesDescription, subscriptionDetailsAdvantagesGuideline, subscriptionDetailsAdvantagesImage, subscriptionDetailsAdvantagesTitle, (ConstraintLayout) rootView);
        }
        // getResourceName gives the full package:type/entry form of the missing id for the
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
