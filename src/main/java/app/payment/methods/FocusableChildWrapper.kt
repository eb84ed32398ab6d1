/*
 * Wraps a rail's selection handling so focus is passed on only to a child view that is focusable.
 */
package app.payment.methods

import android.view.View
import app.recycler.layout.RailLayoutHost
import app.recycler.rail.binding.wrapper.RailSelectionWrapper
import app.ui.carousel.CarouselPositionCallback

class FocusableChildWrapper(
    wrappee: RailLayoutHost,
    selectedPositionContainer: CarouselPositionCallback
) : RailSelectionWrapper(wrappee, selectedPositionContainer) {
    /**
     * A null child and a child with isFocusable false both give null.
     */
    override fun filterFocusChild(childToFocus: View?, childPosToFocus: Int): View? {
        return if (childToFocus?.isFocusable != true) null else childToFocus
    }
}
