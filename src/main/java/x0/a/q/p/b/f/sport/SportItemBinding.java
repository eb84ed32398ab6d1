/*
 * View binding for a sport item layout. It keeps the root ConstraintLayout, an image view and a
 * title text view so callers can reach them without looking them up. getRoot returns that
 * ConstraintLayout.
 */
package x0.a.q.p.b.f.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class SportItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView titleView;

    public SportItemBinding(ConstraintLayout constraintLayout, Guideline guideline, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.titleView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
