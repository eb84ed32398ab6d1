/*
 * View binding for a layout with a background image, retry and cancel buttons and a service error
 * view; of its seven constructor arguments, the plain View and the TextView are not kept.
 */
package app.fte.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.fenvinor.ui.tv.widget.error.ServiceErrorView;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import androidx.viewbinding.ViewBinding;

public final class FteLayoutBinding
implements ViewBinding {
    public final ImageView backgroundImage;
    public final OkkoButton cancelButton;
    public final ServiceErrorView errorView;
    public final OkkoButton retryButton;
    public final ConstraintLayout rootView;

    public FteLayoutBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, OkkoButton okkoButton, ServiceErrorView serviceErrorView, TextView textView, OkkoButton okkoButton2) {
        this.rootView = constraintLayout;
        this.backgroundImage = imageView;
        // The first button argument becomes retry and the second cancel; swapping them at a call
        // site swaps the field each one lands in.
        this.retryButton = okkoButton;
        this.errorView = serviceErrorView;
        this.cancelButton = okkoButton2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
