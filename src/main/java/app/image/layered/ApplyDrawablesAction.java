/*
 * Takes the pair of drawables produced for a loader and shows the first in the loader's layers
 * view and the second in its main view. It then stores both bitmaps in the loader's cache. The
 * keys are built from the loader's cache key, its layer configuration key and the suffixes
 * "layers" and "main".
 */
package app.image.layered;

import android.graphics.drawable.BitmapDrawable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.image.loader.ImageLoaderKt;

public final class ApplyDrawablesAction extends Lambda implements Function1 {

    public final LayeredImageLoader loader;

    public ApplyDrawablesAction(LayeredImageLoader layeredImageLoader) {
        super(1);
        this.loader = layeredImageLoader;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj) {
        // Callers arrive through the erased Function1 signature, so the cast assumes the argument
        // is a pair of BitmapDrawable.
        invoke((Pair<? extends BitmapDrawable, ? extends BitmapDrawable>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Pair<? extends BitmapDrawable, ? extends BitmapDrawable> pair) {
        BitmapDrawable bitmapDrawable = pair.getFirst();
        BitmapDrawable bitmapDrawable2 = pair.getSecond();
        this.loader.layersView.setImageDrawable(bitmapDrawable);
        this.loader.mainView.setImageDrawable(bitmapDrawable2);
        String cacheKey = this.loader.cacheKey;
        String layerKey = this.loader.layerConfig.key();
        // The two keys differ only in suffix, so the top slice and the rest are cached as separate
        // entries for the same image and layer setup.
        Pair<String, String> pair2 = new Pair<>(ImageLoaderKt.buildCacheKey(cacheKey, layerKey, "layers"), ImageLoaderKt.buildCacheKey(cacheKey, layerKey, "main"));
        String str = pair2.getFirst();
        String str2 = pair2.getSecond();
        this.loader.cache.set(str, bitmapDrawable.getBitmap());
        this.loader.cache.set(str2, bitmapDrawable2.getBitmap());
    }
}
