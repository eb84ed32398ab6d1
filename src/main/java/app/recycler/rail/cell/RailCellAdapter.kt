package app.recycler.rail.cell

import app.recycler.prefetch.CellDelegatesManager
import r3.d.a.e

open class RailCellAdapter<TItemBase : Any>(
    delegatesManager: CellDelegatesManager<List<TItemBase>>
) : e<List<TItemBase>>(delegatesManager) {

    /**
     * Ids come from each item's hashCode, so equal items share an id.
     */
    override fun f(position: Int): Long = d[position].hashCode().toLong()
}
