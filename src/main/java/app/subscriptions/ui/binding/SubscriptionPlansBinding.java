/*
 * Keeps typed references to the views of the subscription plans layout, including separate price
 * and old price labels. getRoot returns the root layout.
 */
package app.subscriptions.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

public final class SubscriptionPlansBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final OkkoButton button;
    public final TextView price;
    public final TextView oldPrice;
    public final TextView badge;
    public final OkkoButton action;
    public final ImageView icon;
    public final TextView note;

    /**
     * Arguments are matched by position. The note field takes the view passed as note, not the one
     * passed as subnote, and the two button arguments come second and eighth. Many parameters
     * share the text view type, so a misordered call compiles but binds the wrong views.
     */
    public SubscriptionPlansBinding(ConstraintLayout root,
                                    TextView title,
                                    OkkoButton button,
                                    TextView price,
                                    ConstraintLayout textContainer,
                                    TextView oldPrice,
                                    TextView badge,
                                    OkkoButton action,
                                    ImageView icon,
                                    TextView subnote,
                                    TextView note,
                                    TextView skeletonTextLayout,
                                    ImageView skeletonRoot) {
        this.root = root;
        this.title = title;
        this.button = button;
        this.price = price;
        this.oldPrice = oldPrice;
        this.badge = badge;
        this.action = action;
        this.icon = icon;
        this.note = note;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
