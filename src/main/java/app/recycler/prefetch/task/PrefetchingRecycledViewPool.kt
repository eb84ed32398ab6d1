/*
 * A RecyclerView pool that owns a ViewHolderPrefetcher and is given putViewFromCreator as its
 * holder consumer. That method stores prebuilt holders in the pool as if they had been recycled,
 * and counts them per view type. clear() also queues a reset on the prefetcher's worker, so its
 * counters and pending creations go along with the pooled views. The other overrides defer to the
 * base pool and only add logging.
 */
package app.recycler.prefetch.task

import android.app.Activity
import android.util.SparseIntArray

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.viewType

import app.recycler.prefetch.task.ViewHolderPrefetcher.Companion.MSG_RESET
import app.view.extensions.putSparseValue as putValue
import timber.log.Timber

class PrefetchingRecycledViewPool(activity: Activity): RecyclerView.RecycledViewPool(), Prefetcher {
    companion object

    @JvmField val maxCounts = SparseIntArray()
    private val scrappedCounts = SparseIntArray()

    private var viewTypePool: PrefetchTarget? = null
    @JvmField val prefetcher = ViewHolderPrefetcher(activity, ::putViewFromCreator)

    private fun putViewFromCreator(scrap: RecyclerView.ViewHolder) {
        // Calling super skips this class's putRecycledView override. scrappedCounts still grows
        // even when the base pool drops the holder because the type is at its max.
        super.putRecycledView(scrap)
        Timber.tag("ViewHoldersPool").d("putViewFromCreator ${scrap.itemViewType}, pooled=${getRecycledViewCount(scrap.itemViewType)}")

        scrappedCounts.putValue(scrap.viewType, scrappedCounts.get(scrap.viewType) + 1)
        if (viewTypePool != null){
            val pooledViews = StringBuilder("PooledViews:")
            for (i in 0 until scrappedCounts.size()) {
                val key = scrappedCounts.keyAt(i)
                val count = scrappedCounts.valueAt(i)

                pooledViews.append("\nviewType=$key, pooled=$count")
            }
            Timber.tag("ViewHoldersPool").d(pooledViews.toString())
        }
    }

    override fun clear() {
        Timber.tag("ViewHoldersPool").d("clear()")

        prefetcher.getHandler().let {
            // An uptime of 0 sorts ahead of the create messages queued at 3, so the reset runs
            // before them. Calling getHandler also starts the worker thread if it is not yet
            // running.
            it.sendMessageAtTime(it.obtainMessage(MSG_RESET), 0)
        }
        super.clear()
    }

    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
        // A miss is only logged, and nothing is created on demand here.
        var result = super.getRecycledView(viewType)
        if (result == null) {

            Timber.tag("ViewHoldersPool").d("viewType $viewType scrapped=${scrappedCounts.get(viewType)}/${maxCounts.get(viewType)} target=${getRecycledViewCount(viewType)}")
        }

        Timber.tag("ViewHoldersPool").d("GET $viewType target=${getRecycledViewCount(viewType)}")

        return result
    }

    override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
        super.putRecycledView(scrap)
        Timber.tag("ViewHoldersPool").d("putrecycled type=${scrap.itemViewType} pooled=${getRecycledViewCount(scrap.itemViewType)}")
    }

    override fun setMaxRecycledViews(viewType: Int, max: Int) {
        super.setMaxRecycledViews(viewType, max)
        Timber.tag("ViewHoldersPool").d("setMax viewType=${viewType} max=${max}")
    }
}
