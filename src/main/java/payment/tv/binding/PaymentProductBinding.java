/*
 * Holds the views of a payment product layout under one root: title, logo, description, current
 * and old price, badge and icon.
 */
package payment.tv.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

public final class PaymentProductBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView titleView;

    public final AppCompatImageView logoView;

    public final TextView descriptionView;

    public final TextView priceView;

    public final TextView oldPriceView;

    public final AppCompatTextView badgeView;

    public final AppCompatImageView iconView;

    /**
     * Stores the given views as they are, with no null checks; there is no inflate here, so the
     * caller must find every view first.
     */
    public PaymentProductBinding(
        ConstraintLayout root,
        AppCompatTextView titleView,
        View separatorView,
        OkkoButton buyButton,
        AppCompatImageView logoView,
        TextView descriptionView,
        TextView priceView,
        TextView oldPriceView,
        AppCompatTextView badgeView,
        AppCompatImageView iconView
    ) {
        this.root = root;
        this.titleView = titleView;
        this.logoView = logoView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.badgeView = badgeView;
        this.iconView = iconView;
    }

    /**
     * Returns the root given to the constructor, as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
