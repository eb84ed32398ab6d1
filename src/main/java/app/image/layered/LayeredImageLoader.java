/*
 * Picasso target that splits a loaded bitmap into a top slice and the remainder off the main
 * thread, then shows and caches both. On load it cancels any job still pending for the same main
 * view and removes that view's old detach listener. It then launches a new job on the IO
 * dispatcher that gets a SliceDrawablesFactory and an ApplyDrawablesAction through
 * LayerLoadLambda. It also registers a DetachCallback that cancels that job when the view leaves
 * its window. Two static weak maps keyed by the main view hold the latest job and listener for
 * each view.
 */
package app.image.layered;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineStart;

public final class LayeredImageLoader implements Target {
    /**
     * Weak keys let a discarded view drop out of the map, and weak values may already be cleared,
     * which is why each lookup checks get() for null.
     */
    private static final WeakHashMap<ImageView, WeakReference<Job>> PENDING_JOBS = new WeakHashMap<>();
    private static final WeakHashMap<ImageView, WeakReference<View.OnAttachStateChangeListener>> DETACH_LISTENERS = new WeakHashMap<>();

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

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        SliceDrawablesFactory slicesFactory = new SliceDrawablesFactory(this, bitmap);
        ApplyDrawablesAction applyAction = new ApplyDrawablesAction(this);
        ImageView imageView = this.mainView;
        // Only the newest job per view is tracked; the previous one is cancelled before the new
        // one is launched.
        WeakReference<Job> previousJob = PENDING_JOBS.remove(imageView);
        if (previousJob != null && previousJob.get() != null) {
            previousJob.get().cancel((CancellationException) null);
        }
        WeakReference<View.OnAttachStateChangeListener> previousListener = DETACH_LISTENERS.remove(imageView);
        if (previousListener != null && previousListener.get() != null) {
            imageView.removeOnAttachStateChangeListener(previousListener.get());
        }
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LayerLoadLambda(slicesFactory, applyAction, null));
        // The lambda captures this job, so a later detach cancels the job launched here and not a
        // newer one.
        DetachCallback detachCallback = new DetachCallback(imageView, (Function0<Unit>) () -> { job.cancel((CancellationException) null); return Unit.INSTANCE; });
        PENDING_JOBS.put(imageView, new WeakReference<>(job));
        DETACH_LISTENERS.put(imageView, new WeakReference<>(detachCallback));
        imageView.addOnAttachStateChangeListener(detachCallback);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // The layers stay empty and the main view shows the error drawable, if the request has one.
        if (errorDrawable != null) {
            this.mainView.setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Clearing the layers view keeps a previous image's top slice from showing next to the
        // placeholder.
        this.layersView.setImageDrawable(null);
        this.mainView.setImageDrawable(placeHolderDrawable);
    }
}
