/*
 * Keeps typed references to the views of the subscription offer layout. getRoot returns the root
 * layout.
 */
package app.subscriptions.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

public final class SubscriptionOfferBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final OkkoButton button;
    public final TextView title;
    public final TextView subtitle;
    public final OkkoButton action;
    public final ImageView icon;
    public final TextView note;

    /**
     * Two fields hold buttons: button takes the second argument and action takes the sixth.
     * Swapping those two, or the title and subtitle text views, compiles but binds the wrong view.
     */
    public SubscriptionOfferBinding(ConstraintLayout root,
            OkkoButton button,
            ConstraintLayout textContainer,
            TextView title,
            TextView subtitle,
            OkkoButton action,
            ImageView icon,
            TextView note) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.icon = icon;
        this.note = note;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
