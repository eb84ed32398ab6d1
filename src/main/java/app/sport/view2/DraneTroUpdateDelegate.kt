/*
 * Holds the refresh timer for a sports card: each new collection re-arms a coroutine delay from
 * its update interval, and the card's item is rebuilt from the matching entry. When the delay
 * ends, loading is shown at once if the card has asked for updates, or on its next refresh if not.
 * Subclasses react through the onReload hook.
 */
package app.sport.view2

import app.domain.onair.ContentTransformer
import app.domain.onair.SportCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

open class DraneTroUpdateDelegate<TOnAir : ContentTransformer<TOnAir>>(
private val listener: SportCollectionView,
) : CoroutineScope {

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope; Main lets children touch
     * the listener directly.
     */
    override val coroutineContext: CoroutineContext by lazy {
        SupervisorJob() + Dispatchers.Main
    }

    @JvmField
    var delaySeconds: Int? = null
    private var delayElapsed = false
    private var updateRequested = false
    private var firstLoad = true

    /**
     * Whether the card is on screen: while it is not, an update that falls due waits for the next
     * [resume].
     */
    var isActive: Boolean
        get() = updateRequested
        set(value) {
            updateRequested = value
        }

    /** The card is shown again: the first load, or an update that fell due meanwhile, runs now. */
    fun resume() {
        refresh()
    }

    fun cancelScope() {
        // Only children are cancelled, so the scope stays usable for later launches.
        coroutineContext.cancelChildren()
    }

    fun refresh() {
        updateRequested = true
        val willReloadCard: Boolean
        // The first refresh cancels any pending timer and passes true to onReload; later ones pass
        // false.
        if (firstLoad) {
            firstLoad = false
            willReloadCard = true
            cancelScope()
            listener.hideLoading()
        } else {
            willReloadCard = false
            if (delayElapsed) {
                listener.showLoading()
            }
        }
        onReload(willReloadCard)
    }

    open fun onReload(willReloadCard: Boolean) {
    }

    fun updateItem(itemToUpdate: TOnAir?, newItems: SportCollection?): TOnAir? {
        tryUpdateItemWithDelay(newItems?.updateInSec)

        // The match is by id, and an entry of another type casts to null.
        val newContent = itemToUpdate?.let { item ->
            newItems?.items?.firstOrNull { it.id == item.id } as? TOnAir
        }

        return if (itemToUpdate != null && newContent != null) {
            itemToUpdate.transform(newContent)
        } else {
            // No match, or a null item or collection, stops the timer and hides loading.
            cancelScope()
            listener.hideLoading()
            null
        }
    }

    fun tryUpdateItemWithDelay(seconds: Int?) {
        cancelScope()
        delaySeconds = seconds
        // Null or negative seconds leave no timer running; for example, 30 waits 30000 ms.
        if (seconds != null && seconds >= 0) {
            launch {
                delay(TimeUnit.SECONDS.toMillis(seconds.toLong()))
                if (!updateRequested) {
                    delayElapsed = true
                } else {
                    delayElapsed = false
                    listener.showLoading()
                }
            }
        }
    }
}
