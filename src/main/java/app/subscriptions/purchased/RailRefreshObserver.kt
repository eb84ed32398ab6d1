/*
 * Ignores the emitted value; on every emission, it calls restoreFocus on the rail adapter.
 */
package app.subscriptions.purchased

import androidx.lifecycle.Observer
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter

internal class RailRefreshObserver<T>(private val adapter: RailRowAdapter<*, *>) : Observer<T> {
    override fun onChanged(value: T) { adapter.restoreFocus(true, true) }
}
