/*
 * LRU cache of bitmap entries whose capacity is counted in each entry's reported byte count, not
 * in entries.
 */
package app.image.layered;

import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, BitmapLruCache2.BitmapAndSize> {
    public BitmapLruCache(int i, int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String str, BitmapLruCache2.BitmapAndSize value) {
        return value.getByteCount();
    }
}
