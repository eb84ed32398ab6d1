/*
 * Holds state shared by the pool and PrefetchMessageHandler: per-view-type created and target
 * counts, a lazily built FrameLayout used as the parent for inflation, a background HandlerThread
 * with its handler, and a main-thread handler for handing back holders. Callers drive it by
 * sending messages through getHandler. The thread starts the first time the handler is requested.
 */
package app.recycler.prefetch.task

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

typealias ViewHolderFactory = (parent: ViewGroup) -> RecyclerView.ViewHolder

class ViewHolderPrefetcher internal constructor(
    activity: Activity,
    @JvmField val holderConsumer: (RecyclerView.ViewHolder) -> Unit,
    private val thread: HandlerThread = HandlerThread("ViewPrefetcherThread", Process.THREAD_PRIORITY_BACKGROUND),
    val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
) {
    companion object {
        // Message codes handled by PrefetchMessageHandler
        const val MSG_ADD_CREATED = 0
        const val MSG_SET_COUNT = 1
        const val MSG_CREATE_NEXT_VIEWHOLDER = 2
        const val MSG_RESET = 3
    }

    val container = lazy { FrameLayout(activity) }

    /**
     * Both read 0 for unknown types, and PrefetchMessageHandler reads and writes them on the
     * worker thread.
     */
    val createdCounts = SparseIntArray()
    val targetCounts = SparseIntArray()

    // Created on first use; the worker thread has to run before its looper is taken
    private val messageHandler = lazy {
        startThreadIfNeeded()

        android.os.Handler(thread.looper, PrefetchMessageHandler(this))
    }

    /**
     * arg2 is 0 and unused here, and obj carries the factory for the handler to call.
     */
    fun scheduleCreate(holderCreator: ViewHolderFactory, viewType: Int) {
        // An uptime far in the past puts the message ahead of the pending ones
        getHandler().sendMessageAtTime(
            getHandler().obtainMessage(
                MSG_CREATE_NEXT_VIEWHOLDER,
                viewType,
                0,
                holderCreator
            ), 3
        )
    }

    fun getHandler(): Handler = messageHandler.value

    private var started = false
    fun startThreadIfNeeded() {
        // The state check keeps start from being called twice, since Thread.start throws on a
        // thread that has already started.
        if (!started && thread.state == Thread.State.NEW) {

            thread.start()
        }
    }
}
