/*
 * View binding for a button layout that keeps only the root, a background image and the action
 * button out of its eleven constructor arguments.
 */
package app.fte.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import androidx.viewbinding.ViewBinding;

public final class FteButtonBinding
implements ViewBinding {
    public final OkkoButton actionButton;
    public final ImageView backgroundImage;
    public final ConstraintLayout rootView;

    public FteButtonBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, OkkoButton okkoButton, TextView textView, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView2) {
        this.rootView = constraintLayout;
        // The third ImageView argument becomes backgroundImage, so argument order decides which
        // view is kept.
        this.backgroundImage = imageView3;
        this.actionButton = okkoButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
