package app.client.core.recycler.rail.delegates.focus

import app.recycler.layout.LayoutManagerWrapper
import app.recycler.layout.RailLayoutHost

/**
 * Decorator for [RailLayoutHost] that reports each position the list selects (the rail that takes
 * the focus) to [onPositionSelected], after the wrapped host has handled it.
 */
class ScrollDecorator(
    wrappee: RailLayoutHost,
    private val onPositionSelected: (position: Int) -> Unit,
) : LayoutManagerWrapper(wrappee) {

    override fun setSelectedPosition(position: Int) {
        super.setSelectedPosition(position)
        onPositionSelected(position)
    }
}
