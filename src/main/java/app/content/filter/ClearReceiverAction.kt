/*
 * Applied to a RailCellDsl cell, this action changes nothing on that cell.
 */
package app.content.filter

import ui.rail.cell.RailCellDsl

object ClearReceiverAction : Function1<RailCellDsl, Unit> {
    override fun invoke(cell: RailCellDsl) {
        // No additional configuration.
    }
}
