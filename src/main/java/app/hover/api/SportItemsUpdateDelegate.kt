/*
 * Decides when a rail of sport items is refreshed and which RailStateView callback runs.
 * updateItems refreshes at once when the item ids change and otherwise schedules a delayed
 * showContent. tryToUpdate forces the first refresh and any refresh due after fifteen minutes, or
 * shows a delayed signal that fired in the background. Every refresh or scheduling cancels the
 * scope's children first, so at most one delay is pending.
 */
package app.hover.api

import android.os.SystemClock
import app.catalogue.state.ContentItem
import app.domain.onair.SportCollection
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SportItemsUpdateDelegate(
    private val listener: RailStateView,
    private val scoreVisibility: () -> Boolean
) : CoroutineScope {

    /**
     * Created on first use; cancelChildren leaves its Job active, so later launches still run.
     */
    override val coroutineContext: CoroutineContext by lazy(CoroutineScopeFactory)

    private var firstRun = true

    private var lastUpdateTime = 0L
    /**
     * When false, a fired delay only sets hasPendingUpdate.
     */
    private var isUpdating = false
    private var hasPendingUpdate = false
    /**
     * Starting at false, the first check notifies only if scores are visible.
     */
    private var lastScoreVisibility: Boolean? = false
    var items: List<ContentItem>? = null
        private set

    /** Whether the screen is in the foreground (updates are shown at once). */
    var isForeground: Boolean
        get() = isUpdating
        set(value) { isUpdating = value }

    /** Starts the delayed update after [updateInSec] seconds (none when null or negative). */
    fun setUpdateInterval(updateInSec: Int?) = tryToUpdateItemsWithDelay(updateInSec)

    /** The screen came back: a pending or due update is run. */
    fun onResume() = tryToUpdate()

    fun cancel() {
        coroutineContext.cancelChildren()
    }

    /**
     * Returns true when the sorted id lists match, and on the first call. For example, held ids
     * b,a and new ids a,b both become a,b, so the delay is rescheduled; null data is compared and
     * stored as empty.
     */
    fun updateItems(data: SportCollection?): Boolean {
        val currentItems = this.items
        // Unchanged (or first) items wait for the scheduled update, changed ones are refreshed at once
        val itemsUnchanged = if (currentItems != null) {
            val sortKey: (ContentItem) -> Any? = { it.id }
            val currentIds = currentItems.sortedWith(KeyComparator(sortKey)).map { it.id }
            val newIds = data?.items?.sortedWith(KeyComparatorTwo(sortKey))?.map { it.id }
            currentIds == (newIds ?: emptyList<String>())
        } else {
            true
        }
        if (itemsUnchanged) {
            tryToUpdateItemsWithDelay(updateInSec = data?.updateInSec)
        } else {
            notifyItemsUpdated()
        }
        this.items = data?.items ?: emptyList()
        return itemsUnchanged
    }

    fun tryToUpdate() {
        isUpdating = true

        val updated = if (firstRun) {
            notifyItemsUpdated()
            firstRun = false
            true
        } else {
            // For example, a refresh at 1,000,000 ms becomes due once elapsedRealtime passes
            // 1,900,000 ms.
            val updatedDueToTime = !firstRun && lastUpdateTime + TimeUnit.MINUTES
                .toMillis(15L) < SystemClock.elapsedRealtime()
            if (updatedDueToTime) {
                notifyItemsUpdated()
            } else if (hasPendingUpdate) {
                hasPendingUpdate = false
                listener.showContent()
            }
            updatedDueToTime
        }

        if (!updated) {
            // Notify the listener only when the score visibility has changed
            val currentScoreVisibility = scoreVisibility()
            if (lastScoreVisibility != currentScoreVisibility) {
                lastScoreVisibility = currentScoreVisibility
                listener.showError()
            }
        }
    }

    private fun notifyItemsUpdated() {
        // Drops a pending delay so it cannot fire just after this refresh.
        cancel()
        lastUpdateTime = SystemClock.elapsedRealtime()
        listener.showEmpty()
    }

    private fun tryToUpdateItemsWithDelay(updateInSec: Int?) {
        // Clears an earlier delay even when null or negative input schedules nothing.
        cancel()
        updateInSec?.let { update ->
            if (update >= 0) {
                launch {
                    // For example, 30 seconds waits 30,000 ms on the main dispatcher.
                    delay(TimeUnit.SECONDS.toMillis(update.toLong()))
                    if (isUpdating) {
                        hasPendingUpdate = false
                        listener.showContent()
                    } else {
                        hasPendingUpdate = true
                    }
                }
            }
        }
    }

    companion object
}
