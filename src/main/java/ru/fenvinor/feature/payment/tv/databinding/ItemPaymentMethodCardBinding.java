package ru.fenvinor.feature.payment.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout item_payment_method_card (one payment method: logo, title, description).
 */
public final class ItemPaymentMethodCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView paymentMethodCardDescription;
    public final ImageView paymentMethodCardLogo;
    public final TextView paymentMethodCardLogoText;
    public final Button paymentMethodCardSelectButton;
    public final View paymentMethodCardSeparator;
    public final TextView paymentMethodCardTitle;
    public final ConstraintLayout paymentMethodCardContainer;

    public ItemPaymentMethodCardBinding(ConstraintLayout rootView, TextView paymentMethodCardDescription, ImageView paymentMethodCardLogo, TextView paymentMethodCardLogoText, Button paymentMethodCardSelectButton, View paymentMethodCardSeparator, TextView paymentMethodCardTitle, ConstraintLayout paymentMethodCardContainer) {
        this.rootView = rootView;
        this.paymentMethodCardDescription = paymentMethodCardDescription;
        this.paymentMethodCardLogo = paymentMethodCardLogo;
        this.paymentMethodCardLogoText = paymentMethodCardLogoText;
        this.paymentMethodCardSelectButton = paymentMethodCardSelectButton;
        this.paymentMethodCardSeparator = paymentMethodCardSeparator;
        this.paymentMethodCardTitle = paymentMethodCardTitle;
        this.paymentMethodCardContainer = paymentMethodCardContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPaymentMethodCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaymentMethodCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment_method_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPaymentMethodCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.paymentMethodCardDescription;
            TextView paymentMethodCardDescription = rootView.findViewById(id);
            if (paymentMethodCardDescription == null) {
                break missingId;
            }
            id = R.id.paymentMethodCardLogo;
            ImageView paymentMethodCardLogo = rootView.findViewById(id);
            if (paymentMethodCardLogo == null) {
                break missingId;
            }
            id = R.id.paymentMethodCardLogoText;
            TextView paymentMethodCardLogoText = rootView.findViewById(id);
            if (paymentMethodCardLogoText == null) {
                break missingId;
            }
            id = R.id.paymentMethodCardSelectButton;
            Button paymentMethodCardSelectButton = rootView.findViewById(id);
            if (paymentMethodCardSelectButton == null) {
                break missingId;
            }
            id = R.id.paymentMethodCardSeparator;
            View paymentMethodCardSeparator = rootView.findViewById(id);
            if (paymentMethodCardSeparator == null) {
                break missingId;
            }
            id = R.id.paymentMethodCardTitle;
            TextView paymentMethodCardTitle = rootView.findViewById(id);
            if (paymentMethodCardTitle == null) {
                break missingId;
            }
            return new ItemPaymentMethodCardBinding((ConstraintLayout) rootView, paymentMethodCardDescription, paymentMethodCardLogo, paymentMethodCardLogoText, paymentMethodCardSelectButton, paymentMethodCardSeparator, paymentMethodCardTitle, (ConstraintLayout) rootView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
