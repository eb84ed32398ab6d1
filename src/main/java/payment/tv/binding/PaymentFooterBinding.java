/*
 * Holds the views of a footer layout: a root container, title and subtitle text, and one action
 * button.
 */
package payment.tv.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

public final class PaymentFooterBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleView;

    public final OkkoButton actionButton;

    public final TextView subtitleView;

    /**
     * Only stores the given views; finding them in a layout is up to the caller, and no argument
     * is checked for null.
     */
    public PaymentFooterBinding(
        ConstraintLayout root,
        TextView titleView,
        OkkoButton actionButton,
        TextView subtitleView
    ) {
        this.root = root;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the root passed to the constructor, as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
