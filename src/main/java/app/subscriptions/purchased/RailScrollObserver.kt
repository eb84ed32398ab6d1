/*
 * Scrolls the adapter to the rail index carried by each emission, passing zero as the second
 * argument. Non-Int values throw.
 */
package app.subscriptions.purchased

import androidx.lifecycle.Observer
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter

internal class RailScrollObserver<T>(private val adapter: RailRowAdapter<*, *>) : Observer<T> {
    override fun onChanged(railToScroll: T) = adapter.scrollRailTo(railToScroll as Int, 0)
}
