/*
 * Restarts the animated vector drawable each time it finishes, so the animation loops. The restart
 * is posted to the image view's message queue instead of running inside the end callback.
 */
package app.player.seek;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class ImageTarget extends Animatable2Compat.AnimationCallback {
    public final androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat animatedDrawable;
    public final ImageView imageView;

    public ImageTarget(androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat drawable, ImageView imageView) {
        this.animatedDrawable = drawable;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        // The drawable argument is ignored, and the stored drawable is the one restarted.
        this.imageView.post(this.animatedDrawable::start);
    }
}
