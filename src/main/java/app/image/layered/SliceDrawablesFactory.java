/*
 * Cuts the loader's bitmap into two full-width drawables: the top sliceHeight rows and every row
 * below them.
 */
package app.image.layered;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SliceDrawablesFactory extends Lambda<Pair<? extends BitmapDrawable, ? extends BitmapDrawable>> implements Function0<Pair<? extends BitmapDrawable, ? extends BitmapDrawable>> {
    public final Bitmap $bitmap;

    public final LayeredImageLoader loader;

    public SliceDrawablesFactory(LayeredImageLoader layeredImageLoader, Bitmap bitmap) {
        super(0);
        this.loader = layeredImageLoader;
        this.$bitmap = bitmap;
    }

    @Override
    public Pair<BitmapDrawable, BitmapDrawable> invoke() {
        Resources resources = this.loader.mainView.getResources();
        Bitmap bitmap = this.$bitmap;
        int i = this.loader.sliceHeight;
        // Example: a 1920x1080 bitmap with sliceHeight 200 gives a 1920x200 top and a 1920x880
        // rest starting at row 200. sliceHeight must be at least 1 and below the bitmap height, or
        // createBitmap throws for a zero or negative height.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), i));
        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(resources, Bitmap.createBitmap(bitmap, 0, i, bitmap.getWidth(), bitmap.getHeight() - i));
        return new Pair<>(bitmapDrawable, bitmapDrawable2);
    }
}
