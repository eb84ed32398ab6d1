/*
 * Keeps one process-wide Picasso bitmap cache, sized from the app's heap limit. getInstance builds
 * it lazily under a lock, set stores each bitmap with its allocation byte count, and get, clear
 * and clearKeyUri read or drop entries by key.
 */
package app.image.layered

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.util.LruCache
import com.squareup.picasso.Cache

public class BitmapLruCache2 private constructor(context: Context) : Cache {

  internal data class BitmapAndSize(val bitmap: Bitmap, val byteCount: Int)

  private val cache: LruCache<String, BitmapAndSize>

  init {
    val activityManager: ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    val appInfo: ApplicationInfo = context.applicationInfo
    /**
     * The large-heap flag picks the limit, in megabytes; for example 256 becomes 256 * 1024 * 1024
     * * 0.2 = 53,687,091 bytes after truncation.
     */
    val largeHeap: Boolean = appInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
    var memoryClass: Int =
        if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
    // Target ~20% of the available heap.
    memoryClass = (memoryClass * 1024L * 1024L * 0.2).toInt()
    /**
     * Max size is in bytes, matching the allocationByteCount sizes stored by set.
     */
    cache = BitmapLruCache(memoryClass, memoryClass)
  }

  override fun maxSize(): Int {
    return cache.maxSize()
  }

  override fun set(key: String, bitmap: Bitmap) {
    val size: Int = bitmap.allocationByteCount
    if (size < 0) {
      throw IllegalStateException("Negative size: $bitmap")
    }
    // A bitmap bigger than the whole cache is not stored, and any older entry under the key is
    // dropped so get cannot return it.
    if (size > cache.maxSize()) {
      cache.remove(key)
    } else {
      cache.put(key, BitmapAndSize(bitmap, size))
    }
  }

  override fun get(key: String): Bitmap? {
    return cache.get(key)?.bitmap
  }

  override fun size(): Int {
    return cache.size()
  }

  // Required by com.squareup.picasso.Cache (R8 had pruned these unused members).
  override fun clear() {
    cache.evictAll()
  }

  override fun clearKeyUri(keyPrefix: String) {
    // Removing keys from a snapshot avoids changing the map while iterating over it.
    cache.snapshot().keys.filter { it.startsWith(keyPrefix) }.forEach { cache.remove(it) }
  }

  public companion object {
    @Volatile
    private var instance: BitmapLruCache2? = null

    public fun getInstance(context: Context): BitmapLruCache2 {
      return instance
          ?: synchronized(this) {
            // Only the first caller's context builds the cache; later contexts are ignored.
            instance ?: BitmapLruCache2(context).also { instance = it }
          }
    }
  }
}
