package app.image.layered;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import unnamed.ScreenActionRunner;

/**
 * Slices a loaded bitmap into two views and caches both parts.
 */
public final class LayeredImageLoader {
    public final BitmapLruCache2 cache;
    public final String cacheKey;
    public final LayeredTransformation layerConfig;
    public final ImageView layersView;
    public final ImageView mainView;
    public final int sliceHeight;

    public LayeredImageLoader(ImageView mainView, int sliceHeight, ImageView layersView, String cacheKey, LayeredTransformation layerConfig, BitmapLruCache2 cache) {
        this.mainView = mainView;
        this.sliceHeight = sliceHeight;
        this.layersView = layersView;
        this.cacheKey = cacheKey;
        this.layerConfig = layerConfig;
        this.cache = cache;
    }

    public void load(Bitmap bitmap, Picasso.LoadedFrom from) {
        SliceDrawablesFactory slicesFactory = new SliceDrawablesFactory(this, bitmap);
        ApplyDrawablesAction applyAction = new ApplyDrawablesAction(this);
        // Starts the slice-and-apply work as a coroutine job.
        Job job = BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new LayerLoadLambda(slicesFactory, applyAction, null), 3, null);
        ImageView imageView = this.mainView;
        // The job is handed to a detach action, so that leaving the window triggers that action
        // exactly once.
        imageView.addOnAttachStateChangeListener(new DetachCallback(imageView, new ScreenActionRunner(18, job)));
    }
}
