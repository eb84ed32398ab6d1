package app.content.filter

import ui.rail.cell.RailCellDsl

/**
 * Leaves the cell builder unchanged, for callers that require a configuration function but need no
 * extra setup.
 */
object ResetReceiverAction : Function1<RailCellDsl<Any, Any, Any, Any, Any, Any, Any>, Unit> {
    override fun invoke(cell: RailCellDsl<Any, Any, Any, Any, Any, Any, Any>) {
        // No additional configuration.
    }
}
