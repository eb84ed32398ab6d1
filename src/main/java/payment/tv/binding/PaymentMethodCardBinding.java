/*
 * Inflates the payment method card layout and collects its views into a binding. inflate looks up
 * each required child in turn and stops at the first missing one, throwing with that view's
 * resource name. When all six are present, they go to the constructor, which keeps the root,
 * description, logo, logo text and title views as fields. getRoot hands back the inflated root.
 */
package payment.tv.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tv.fenvinor.androidtv.R;

public final class PaymentMethodCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView descriptionView;

    public final ImageView logoView;

    public final TextView logoTextView;

    public final TextView titleView;

    /**
     * Argument order matters: the view found by the logo-text ID lands in logoTextView and the one
     * found by the card-title ID in titleView, whatever the local names in inflate say.
     */
    public PaymentMethodCardBinding(
        ConstraintLayout root,
        ConstraintLayout container,
        TextView descriptionView,
        ImageView logoView,
        TextView logoTextView,
        Button selectButton,
        View separatorView,
        TextView titleView
    ) {
        this.root = root;
        this.descriptionView = descriptionView;
        this.logoView = logoView;
        this.logoTextView = logoTextView;
        this.titleView = titleView;
    }

    /**
     * Inflates without attaching and then attaches on request, so attachToParent set to true needs
     * a non-null parent.
     */
    public static PaymentMethodCardBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false makes inflate return the card's own root rather than the parent, so the
        // lookups below search the card itself.
        View root = inflater.inflate(R.layout.item_payment_method_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout container = (ConstraintLayout) root;
        // i always holds the ID of the lookup in progress; for example, if the logo is absent, i
        // is paymentMethodCardLogo when the chain falls through, and the error names that ID.
        int i = R.id.paymentMethodCardDescription;
        TextView descriptionView = root.findViewById(R.id.paymentMethodCardDescription);
        if (descriptionView != null) {
            i = R.id.paymentMethodCardLogo;
            ImageView bannerView = root.findViewById(R.id.paymentMethodCardLogo);
            if (bannerView != null) {
                i = R.id.paymentMethodCardLogoText;
                TextView titleView = root.findViewById(R.id.paymentMethodCardLogoText);
                if (titleView != null) {
                    i = R.id.paymentMethodCardSelectButton;
                    Button selectButton = root.findViewById(R.id.paymentMethodCardSelectButton);
                    if (selectButton != null) {
                        i = R.id.paymentMethodCardSeparator;
                        View view = root.findViewById(R.id.paymentMethodCardSeparator);
                        if (view != null) {
                            i = R.id.paymentMethodCardTitle;
                            TextView priceView = root.findViewById(R.id.paymentMethodCardTitle);
                            if (priceView != null) {
                                // Each of the six lookups returned a view, so every required child
                                // is present and the binding can be built.
                                return new PaymentMethodCardBinding(
                                    (ConstraintLayout) root,
                                    container,
                                    descriptionView,
                                    bannerView,
                                    titleView,
                                    selectButton,
                                    view,
                                    priceView
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved ID into its
        // full resource name for the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
