/*
 * Keeps direct references to the views of the subscription details layout, so callers reach them
 * without lookups. getRoot returns the root layout, which hosts the whole tree.
 */
package app.subscriptions.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

public final class SubscriptionDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final OkkoButton primaryButton;
    public final TextView subtitle;

    /**
     * Arguments are matched by position, so swapping two views of the same type compiles but binds
     * the wrong view to a field.
     */
    public SubscriptionDetailsBinding(ConstraintLayout root,
            ConstraintLayout transitionRoot,
            ImageView icon,
            TextView title,
            OkkoButton buttonsTray,
            OkkoButton primaryButton,
            TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.primaryButton = primaryButton;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
