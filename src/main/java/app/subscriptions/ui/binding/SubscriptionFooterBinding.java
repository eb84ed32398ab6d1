/*
 * Keeps typed references to the views of the subscription footer layout. getRoot returns the root
 * layout, which is used to attach the whole tree.
 */
package app.subscriptions.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

public final class SubscriptionFooterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ImageView icon;
    public final OkkoButton button;
    public final TextView price;
    public final TextView subtitle;
    public final TextView note;

    /**
     * Arguments are matched by position: the view passed as action is exposed as button, and the
     * one passed as textContainer is exposed as note. Swapping same-typed views, such as the four
     * text views, compiles but binds the wrong view.
     */
    public SubscriptionFooterBinding(ConstraintLayout root,
                                     View sideBorder,
                                     TextView title,
                                     View layer,
                                     ImageView icon,
                                     OkkoButton action,
                                     TextView price,
                                     TextView subtitle,
                                     TextView textContainer) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.button = action;
        this.price = price;
        this.subtitle = subtitle;
        this.note = textContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
