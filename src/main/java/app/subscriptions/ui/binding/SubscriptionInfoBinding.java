/*
 * Keeps typed references to the views of the subscription info layout. getRoot returns the root
 * layout that holds them.
 */
package app.subscriptions.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

public final class SubscriptionInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final OkkoButton button;
    public final TextView price;
    public final TextView note;
    public final TextView badge;

    /**
     * The view passed as textContainer is exposed as badge, while note keeps its own name.
     * Arguments go by position, so swapping any of the same-typed text views compiles but binds
     * them wrongly.
     */
    public SubscriptionInfoBinding(ConstraintLayout root,
                                   TextView title,
                                   View bottomBorder,
                                   View sideBorder,
                                   OkkoButton button,
                                   TextView price,
                                   TextView note,
                                   TextView textContainer) {
        this.root = root;
        this.title = title;
        this.button = button;
        this.price = price;
        this.note = note;
        this.badge = textContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
