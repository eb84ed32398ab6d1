package app.recycler.rail.cell

import app.recycler.prefetch.CellDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

open class RailCellAdapter<TItemBase>(
    delegatesManager: CellDelegatesManager<List<TItemBase>>
) : ListDelegationAdapter<List<TItemBase>>(delegatesManager) {

    /**
     * The base adapter's delegatesManager field is protected; this exposes it to the row delegate.
     */
    var cellDelegatesManager: AdapterDelegatesManager<List<TItemBase>>?
        get() = delegatesManager
        set(value) {
            delegatesManager = value
        }

    /**
     * Ids come from each item's hashCode, so equal items share an id.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()
}
