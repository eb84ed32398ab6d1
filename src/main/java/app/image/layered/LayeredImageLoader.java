package app.image.layered;

import android.graphics.Bitmap;
import android.widget.ImageView;

import r3.f.b.j0;

import u3.b.j1;
import u3.b.q0;

import unnamed.ScreenActionRunner;

/**
 * Slices a loaded bitmap into two views and caches both parts.
 */
public final class LayeredImageLoader {
    public final BitmapCache cache;
    public final String cacheKey;
    public final LayeredTransformation layerConfig;
    public final ImageView layersView;
    public final ImageView mainView;
    public final int sliceHeight;

    public LayeredImageLoader(ImageView mainView, int sliceHeight, ImageView layersView, String cacheKey, LayeredTransformation layerConfig, BitmapCache cache) {
        this.mainView = mainView;
        this.sliceHeight = sliceHeight;
        this.layersView = layersView;
        this.cacheKey = cacheKey;
        this.layerConfig = layerConfig;
        this.cache = cache;
    }

    public void load(Bitmap bitmap, j0.c from) {
        SliceDrawablesFactory slicesFactory = new SliceDrawablesFactory(this, bitmap);
        ApplyDrawablesAction applyAction = new ApplyDrawablesAction(this);
        // Starts the slice-and-apply work as a coroutine job.
        j1 job = r3.c.a.d.a.p1(r3.c.a.d.a.d(q0.b_4), null, null, new LayerLoadLambda(slicesFactory, applyAction, null), 3, null);
        ImageView imageView = this.mainView;
        // The job is handed to a detach action, so that leaving the window triggers that action
        // exactly once.
        imageView.addOnAttachStateChangeListener(new DetachCallback(imageView, new ScreenActionRunner(18, job)));
    }
}
