/*
 * Holds direct references to the eight child views of the stand-alone subscription card, including
 * its logo image, so code using the card reaches each one without a fresh lookup. inflate builds
 * the card's view tree and passes its root to bind. bind looks the children up by id in a fixed
 * order, then returns a filled binding or throws with the name of the first id that was absent.
 * The binding keeps no state besides these final references.
 */
package ru.fenvinor.feature.subscriptions.tv.databinding;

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
 * View binding for layout item_subscriptions_stand_alone_card.
 */
public final class ItemSubscriptionsStandAloneCardBinding implements ViewBinding {
    /**
     * Root of the card. bind casts its argument to this type only after all eight lookups succeed,
     * so a root of another class fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * This and subscriptionStandAloneCardImageView are typed as plain View, so only View methods
     * can be called on them without a cast; the logo alone is an ImageView.
     */
    public final View itemSubscriptionStandAloneCardBestLine;
    public final TextView subscriptionStandAloneCardDescription;
    public final View subscriptionStandAloneCardImageView;
    public final ImageView subscriptionStandAloneCardLogo;
    public final OkkoButton subscriptionStandAloneCardMoreButton;
    public final TextView subscriptionStandAloneCardOfferSticker;
    public final TextView subscriptionStandAloneCardPrice;
    public final TextView subscriptionStandAloneCardTitle;

    /**
     * Stores the views as given without checking them; only bind makes sure each one is non-null.
     */
    public ItemSubscriptionsStandAloneCardBinding(ConstraintLayout rootView, View itemSubscriptionStandAloneCardBestLine, TextView subscriptionStandAloneCardDescription, View subscriptionStandAloneCardImageView, ImageView subscriptionStandAloneCardLogo, OkkoButton subscriptionStandAloneCardMoreButton, TextView subscriptionStandAloneCardOfferSticker, TextView subscriptionStandAloneCardPrice, TextView subscriptionStandAloneCardTitle) {
        this.rootView = rootView;
        this.itemSubscriptionStandAloneCardBestLine = itemSubscriptionStandAloneCardBestLine;
        this.subscriptionStandAloneCardDescription = subscriptionStandAloneCardDescription;
        this.subscriptionStandAloneCardImageView = subscriptionStandAloneCardImageView;
        this.subscriptionStandAloneCardLogo = subscriptionStandAloneCardLogo;
        this.subscriptionStandAloneCardMoreButton = subscriptionStandAloneCardMoreButton;
        this.subscriptionStandAloneCardOfferSticker = subscriptionStandAloneCardOfferSticker;
        this.subscriptionStandAloneCardPrice = subscriptionStandAloneCardPrice;
        this.subscriptionStandAloneCardTitle = subscriptionStandAloneCardTitle;
    }

    /**
     * Returns the same root object that bind was given.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching. With no parent, the inflater builds no layout
     * params from the root's layout_ attributes.
     */
    public static ItemSubscriptionsStandAloneCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionsStandAloneCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and the
        // returned view is the card's root, not the parent; attaching is left to the addView
        // below.
        View root = inflater.inflate(R.layout.item_subscriptions_stand_alone_card, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSubscriptionsStandAloneCardBinding bind(View rootView) {
        // Keeps the id being looked up, so after a break it identifies the missing view.
        int id;
        // A null lookup breaks out of this block past the return. For example, if the line,
        // description and image view are found but the logo is not, id is
        // subscriptionStandAloneCardLogo at the break and the message names it; the four ids after
        // it are never checked.
        missingId: {
            id = R.id.itemSubscriptionStandAloneCardBestLine;
            View itemSubscriptionStandAloneCardBestLine = rootView.findViewById(id);
            if (itemSubscriptionStandAloneCardBestLine == null) {
                break missingId;
            }
            id = R.id.subscriptionStandAloneCardDescription;
            TextView subscriptionStandAloneCardDescription = rootView.findViewById(id);
            if (subscriptionStandAloneCardDescription == null) {
                break missingId;
            }
            id = R.id.subscriptionStandAloneCardImageView;
            View subscriptionStandAloneCardImageView = rootView.findViewById(id);
            if (subscriptionStandAloneCardImageView == null) {
                break missingId;
            }
            id = R.id.subscriptionStandAloneCardLogo;
            ImageView subscriptionStandAloneCardLogo = rootView.findViewById(id);
            if (subscriptionStandAloneCardLogo == null) {
                break missingId;
            }
            id = R.id.subscriptionStandAloneCardMoreButton;
            OkkoButton subscriptionStandAloneCardMoreButton = rootView.findViewById(id);
            if (subscriptionStandAloneCardMoreButton == null) {
                break missingId;
            }
            id = R.id.subscriptionStandAloneCardOfferSticker;
            TextView subscriptionStandAloneCardOfferSticker = rootView.findViewById(id);
            if (subscriptionStandAloneCardOfferSticker == null) {
                break missingId;
            }
            id = R.id.subscriptionStandAloneCardPrice;
            TextView subscriptionStandAloneCardPrice = rootView.findViewById(id);
            if (subscriptionStandAloneCardPrice == null) {
                break missingId;
            }
            id = R.id.subscriptionStandAloneCardTitle;
            TextView subscriptionStandAloneCardTitle = rootView.findViewById(id);
            if (subscriptionStandAloneCardTitle == null) {
                break missingId;
            }
            // The order of arguments must match the constructor, since several neighbouring
            // parameters share the TextView type and the compiler would accept them swapped.
            return new ItemSubscriptionsStandAloneCardBinding((ConstraintLayout) rootView, itemSubscriptionStandAloneCardBestLine, subscriptionStandAloneCardDescription, subscriptionStandAloneCardImageView, subscriptionStandAloneCardLogo, subscriptionStandAloneCardMoreButton, subscriptionStandAloneCardOfferSticker, subscriptionStandAloneCardPrice, subscriptionStandAloneCardTitle);
        }
        // getResourceName turns the missing id into its full resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // The layout lacking a required view fails at bind time, rather than later when the absent
        // view is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
