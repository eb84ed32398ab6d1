/*
 * Runs on the prefetcher's worker looper and updates the owner's per-view-type counters from four
 * message codes. MSG_SET_COUNT raises a target. MSG_ADD_CREATED adds to the created count.
 * MSG_CREATE_NEXT_VIEWHOLDER builds one holder. MSG_RESET drops everything. Creation runs as a
 * chain: each create message builds one holder, posts it to the main thread in a PrefetchTask, and
 * queues the next message until the created count reaches the target. Every message is reported as
 * handled.
 */
package app.recycler.prefetch.task

import android.os.Handler
import android.os.Message

import androidx.recyclerview.widget.viewType

import app.recycler.prefetch.task.ViewHolderPrefetcher.Companion.MSG_ADD_CREATED
import app.recycler.prefetch.task.ViewHolderPrefetcher.Companion.MSG_CREATE_NEXT_VIEWHOLDER
import app.recycler.prefetch.task.ViewHolderPrefetcher.Companion.MSG_RESET
import app.recycler.prefetch.task.ViewHolderPrefetcher.Companion.MSG_SET_COUNT
import app.view.extensions.putSparseValue as putValue
import timber.log.Timber

class PrefetchMessageHandler(private val owner: ViewHolderPrefetcher): Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            MSG_SET_COUNT -> {
                val holderCreator = message.obj as ViewHolderFactory
                val viewType = message.arg1
                val targetCount = message.arg2

                // SparseIntArray.get returns 0 for an unseen type, so the first positive target
                // always counts as a raise. Targets only grow, and a lower request is ignored.
                val prevCount = owner.targetCounts.get(viewType)
                if (prevCount < targetCount) {
                    owner.targetCounts.putValue(viewType, targetCount)

                    val createdCount = owner.createdCounts.get(viewType)
                    Timber.tag("ViewHoldersPool").d("createdCount $createdCount need " + targetCount)
                    // Raising a target from 2 to 5 with 3 holders created schedules creation. If 5
                    // are already created, nothing is scheduled.
                    if (createdCount < targetCount) {
                        owner.scheduleCreate(holderCreator, viewType)
                    }
                }
            }
            MSG_ADD_CREATED -> {
                val viewType = message.arg1
                val count = message.arg2

                // arg2 is added without checking the target. The created count can therefore pass
                // the target, which stops the chain at its next step.
                owner.createdCounts.putValue(viewType, owner.createdCounts.get(viewType) + count)
                Timber.tag("ViewHoldersPool").d("createdCount for $viewType = ${owner.createdCounts.get(viewType)}, targetCount = ${owner.targetCounts.get(viewType)}")

            }
            MSG_CREATE_NEXT_VIEWHOLDER -> {
                val holderCreator = message.obj as ViewHolderFactory
                val viewType = message.arg1

                val nextCreatedCount = owner.createdCounts.get(viewType) + 1
                val targetCount = owner.targetCounts.get(viewType)

                // With 4 created and a target of 5, the next count is 5, which passes; the holder
                // is built and last is true, so the chain ends. After a reset the target reads 0,
                // and nothing is built.
                if (nextCreatedCount <= targetCount) {
                    val holder = try {
                        // The factory runs on the worker thread with the shared FrameLayout as its
                        // parent, and this is where that lazy is first read.
                        holderCreator(owner.container.value)
                    } catch (ex: Throwable) {
                        Timber.tag("ViewHoldersPool").e(ex, "Error while prefetching viewHolder for viewtype = $viewType")
                        // The count is not advanced and no further message is queued, so this type
                        // stops until a later raise in MSG_SET_COUNT schedules again.
                        return true
                    }
                    holder.viewType = viewType
                    owner.createdCounts.putValue(viewType, nextCreatedCount)

                    val last = nextCreatedCount >= targetCount
                    Timber.tag("ViewHoldersPool").d("Prefetched viewHolder for viewtype = $viewType, last = $last")
                    // The holder is built off the main thread and handed over on it.
                    owner.mainThreadHandler.post(PrefetchTask(owner, holder))

                    if (!last) {
                        owner.scheduleCreate(holderCreator, viewType)
                    }
                }
            }
            MSG_RESET -> {
                // Dropping queued messages ends every creation chain before the counters go back
                // to 0.
                owner.getHandler().removeCallbacksAndMessages(null)
                owner.targetCounts.clear()
                owner.createdCounts.clear()
            }
        }
    
        return true
    }
}
