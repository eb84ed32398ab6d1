package app.player.seek;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import unnamed.RailRunnable;

/**
 * Drawable target for an ImageView that posts its work to the view's UI thread.
 */
public final class ImageTarget extends p3.y.a.a.c {
    public final p3.y.a.a.f animatedDrawable;
    public final ImageView imageView;

    public ImageTarget(p3.y.a.a.f drawable, ImageView imageView) {
        this.animatedDrawable = drawable;
        this.imageView = imageView;
    }

    @Override
    public void a(Drawable drawable) {
        // Posting defers the work until after the current callback returns.
        this.imageView.post(new RailRunnable(3, this));
    }
}
