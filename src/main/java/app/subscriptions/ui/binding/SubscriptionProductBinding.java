/*
 * Keeps typed references to the views of the subscription product layout, which has two buttons
 * and several text labels. getRoot returns the root layout.
 */
package app.subscriptions.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

public final class SubscriptionProductBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final OkkoButton button;
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;
    public final OkkoButton action;
    public final ImageView icon;
    public final TextView badge;
    public final TextView note;

    /**
     * Arguments are matched by position: button comes second and action sixth. The note field
     * takes the view passed as note rather than the one passed as subnote. Misordering same-typed
     * views compiles but binds them to the wrong fields.
     */
    public SubscriptionProductBinding(ConstraintLayout root,
            OkkoButton button,
            TextView title,
            TextView subtitle,
            TextView price,
            OkkoButton action,
            ImageView icon,
            TextView badge,
            TextView note,
            TextView subnote,
            ImageView skeletonRoot,
            ConstraintLayout skeletonLayout) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.action = action;
        this.icon = icon;
        this.badge = badge;
        this.note = note;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
