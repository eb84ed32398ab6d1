/*
 * Holds direct references to the seven child views of the bundle subscription card, so code using
 * the card reaches each view without looking it up again. inflate builds the card's view tree and
 * passes its root to bind. bind finds each child by id in a fixed order, then either returns a
 * filled binding or throws naming the first id it could not find. Besides these final references
 * the binding keeps no state.
 */
package ru.fenvinor.feature.subscriptions.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout item_subscriptions_bundle_card.
 */
public final class ItemSubscriptionsBundleCardBinding implements ViewBinding {
    /**
     * Root of the card. bind casts the view it is given to this type only after every child is
     * found, so a root of another class fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView itemSubscriptionBundleCardBestDescription;
    /**
     * Typed as plain View, not an image class, so only View methods can be called on it without a
     * cast.
     */
    public final View itemSubscriptionBundleCardBestImageView;
    public final View itemSubscriptionBundleCardBestLine;
    public final OkkoButton itemSubscriptionBundleCardBestMoreButton;
    public final TextView itemSubscriptionBundleCardBestOfferSticker;
    public final TextView itemSubscriptionBundleCardBestPrice;
    public final TextView itemSubscriptionBundleCardBestTitle;

    /**
     * Stores the views as given without checking them; bind is the path that makes sure none of
     * them is null.
     */
    public ItemSubscriptionsBundleCardBinding(ConstraintLayout rootView, TextView itemSubscriptionBundleCardBestDescription, View itemSubscriptionBundleCardBestImageView, View itemSubscriptionBundleCardBestLine, OkkoButton itemSubscriptionBundleCardBestMoreButton, TextView itemSubscriptionBundleCardBestOfferSticker, TextView itemSubscriptionBundleCardBestPrice, TextView itemSubscriptionBundleCardBestTitle) {
        this.rootView = rootView;
        this.itemSubscriptionBundleCardBestDescription = itemSubscriptionBundleCardBestDescription;
        this.itemSubscriptionBundleCardBestImageView = itemSubscriptionBundleCardBestImageView;
        this.itemSubscriptionBundleCardBestLine = itemSubscriptionBundleCardBestLine;
        this.itemSubscriptionBundleCardBestMoreButton = itemSubscriptionBundleCardBestMoreButton;
        this.itemSubscriptionBundleCardBestOfferSticker = itemSubscriptionBundleCardBestOfferSticker;
        this.itemSubscriptionBundleCardBestPrice = itemSubscriptionBundleCardBestPrice;
        this.itemSubscriptionBundleCardBestTitle = itemSubscriptionBundleCardBestTitle;
    }

    /**
     * Returns the same root object that bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent. With no parent, the inflater builds no layout params from the
     * root's layout_ attributes.
     */
    public static ItemSubscriptionsBundleCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionsBundleCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and the call
        // returns the card's root rather than the parent; attaching, when asked, is done by
        // addView below.
        View root = inflater.inflate(R.layout.item_subscriptions_bundle_card, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSubscriptionsBundleCardBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // A failed lookup breaks out of this block and skips the return. For example, if the
        // description is found but the image view is not, id is
        // itemSubscriptionBundleCardBestImageView at the break, the message names it, and the five
        // later ids are never checked.
        missingId: {
            id = R.id.itemSubscriptionBundleCardBestDescription;
            TextView itemSubscriptionBundleCardBestDescription = rootView.findViewById(id);
            if (itemSubscriptionBundleCardBestDescription == null) {
                break missingId;
            }
            id = R.id.itemSubscriptionBundleCardBestImageView;
            View itemSubscriptionBundleCardBestImageView = rootView.findViewById(id);
            if (itemSubscriptionBundleCardBestImageView == null) {
                break missingId;
            }
            id = R.id.itemSubscriptionBundleCardBestLine;
            View itemSubscriptionBundleCardBestLine = rootView.findViewById(id);
            if (itemSubscriptionBundleCardBestLine == null) {
                break missingId;
            }
            id = R.id.itemSubscriptionBundleCardBestMoreButton;
            OkkoButton itemSubscriptionBundleCardBestMoreButton = rootView.findViewById(id);
            if (itemSubscriptionBundleCardBestMoreButton == null) {
                break missingId;
            }
            id = R.id.itemSubscriptionBundleCardBestOfferSticker;
            TextView itemSubscriptionBundleCardBestOfferSticker = rootView.findViewById(id);
            if (itemSubscriptionBundleCardBestOfferSticker == null) {
                break missingId;
            }
            id = R.id.itemSubscriptionBundleCardBestPrice;
            TextView itemSubscriptionBundleCardBestPrice = rootView.findViewById(id);
            if (itemSubscriptionBundleCardBestPrice == null) {
                break missingId;
            }
            id = R.id.itemSubscriptionBundleCardBestTitle;
            TextView itemSubscriptionBundleCardBestTitle = rootView.findViewById(id);
            if (itemSubscriptionBundleCardBestTitle == null) {
                break missingId;
            }
            return new ItemSubscriptionsBundleCardBinding((ConstraintLayout) rootView, itemSubscriptionBundleCardBestDescription, itemSubscriptionBundleCardBestImageView, itemSubscriptionBundleCardBestLine, itemSubscriptionBundleCardBestMoreButton, itemSubscriptionBundleCardBestOfferSticker, itemSubscriptionBundleCardBestPrice, itemSubscriptionBundleCardBestTitle);
        }
        // getResourceName turns the missing id into its full resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // The layout lacking a required view fails here at bind time, not later when the absent
        // view is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
