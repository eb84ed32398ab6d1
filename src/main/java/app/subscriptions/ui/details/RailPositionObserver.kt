/*
 * Scrolls the fragment's rail adapter to the emitted number, truncated to Int, or does nothing
 * when there is no adapter.
 */
package app.subscriptions.ui.details

import androidx.lifecycle.Observer

class RailPositionObserver<T>(private val fragment: SubscriptionDetailsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.railAdapter?.scrollToCell((t as Number).toInt(), 0)
    }
}
