package app.recycler.prefetch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.task.Prefetcher

/**
 * Contract for one prefetchable view type; ids must stay distinct because the pool keys its counts
 * by them.
 */
interface ViewHolderSpec {
    val creator: (ViewGroup) -> RecyclerView.ViewHolder

    val id: Int

    val prefetchCount: Int

    /**
     * Makes specs and queues their holders; the work is done by [ViewHolderPool].
     */
    companion object {
        /**
         * A spec whose holders come from [viewHolderFactory] (a missing factory throws when a
         * holder is asked for), [prefetchCount] of them prepared ahead.
         */
        fun create(
            viewHolderFactory: ((ViewGroup) -> RecyclerView.ViewHolder)? = null,
            prefetchCount: Int = 1,
        ): ViewHolderSpec = ViewHolderDelegate(ViewHolderPool.INSTANCE, viewHolderFactory, prefetchCount)

        /**
         * Queues every spec of every list on the prefetcher.
         */
        fun prefetch(prefetcher: Prefetcher, vararg delegates: List<ViewHolderSpec>) =
            ViewHolderPool.INSTANCE.prefetch(prefetcher, *delegates)
    }
}
