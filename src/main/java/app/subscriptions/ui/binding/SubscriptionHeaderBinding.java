/*
 * Keeps typed references to the views of the subscription header layout. getRoot returns the root
 * layout that holds them.
 */
package app.subscriptions.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final ImageView image;
    public final TextView caption;

    /**
     * Arguments are matched by position, so passing label and caption in swapped order compiles
     * but binds each text view to the wrong field.
     */
    public SubscriptionHeaderBinding(ConstraintLayout root,
                                     TextView label,
                                     Guideline captionStart,
                                     ImageView image,
                                     TextView caption,
                                     ConstraintLayout skeletonLayout) {
        this.root = root;
        this.label = label;
        this.image = image;
        this.caption = caption;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
