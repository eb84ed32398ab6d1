/*
 * Replaces the adapter's whole item list with each emitted List and redraws every row, without any
 * diffing. Emitting a non-List throws.
 */
package app.subscriptions.purchased

import androidx.lifecycle.Observer
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter

internal class RailItemsObserver<T>(private val adapter: RailRowAdapter<*, *>) : Observer<T> {
    override fun onChanged(items: T) {
        @Suppress("UNCHECKED_CAST")
        (adapter as com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<Any?>>).items = items as List<Any?>

        adapter.notifyDataSetChanged()
    }
}
