/*
 * View binding for an error layout that keeps the root, an icon image, the action button and the
 * service error view out of its thirteen constructor arguments; getRoot returns the root.
 */
package app.fte.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.fenvinor.ui.tv.widget.error.ServiceErrorView;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import androidx.viewbinding.ViewBinding;

public final class FteErrorBinding
implements ViewBinding {
    public final OkkoButton actionButton;
    public final ImageView iconImage;
    public final ServiceErrorView errorView;
    public final ConstraintLayout rootView;

    public FteErrorBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, ImageView imageView2, OkkoButton okkoButton, TextView textView, ImageView imageView3, ImageView imageView4, ImageView imageView5, ServiceErrorView serviceErrorView, ImageView imageView6, TextView textView2, ImageView imageView7) {
        this.rootView = constraintLayout;
        // The second ImageView argument, not the first, becomes iconImage; the other images, the
        // plain View and both texts are dropped.
        this.iconImage = imageView2;
        this.actionButton = okkoButton;
        this.errorView = serviceErrorView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
