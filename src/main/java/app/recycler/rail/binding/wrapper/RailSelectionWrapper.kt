package app.recycler.rail.binding.wrapper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.layout.LayoutManagerWrapper
import app.recycler.layout.RailLayoutHost
import app.ui.carousel.CarouselPositionCallback

/**
 * Keeps the rail's selected position in [selectedPositionContainer]: the child that takes focus is
 * stored there, and focus entering the rail from outside goes back to the child at that position,
 * as [filterFocusChild] lets it.
 */
open class RailSelectionWrapper(
    wrappee: RailLayoutHost,
    private val selectedPositionContainer: CarouselPositionCallback,
) : LayoutManagerWrapper(wrappee) {

    override fun addFocusables(
        recyclerView: RecyclerView,
        views: ArrayList<View>,
        direction: Int,
        focusableMode: Int,
    ): Boolean {
        // Moves inside the rail use the default search.
        if (recyclerView.hasFocus()) {
            return super.addFocusables(recyclerView, views, direction, focusableMode)
        }
        val position = selectedPositionContainer.position
        val child = filterFocusChild(getViewAt(position), position)
            ?: return super.addFocusables(recyclerView, views, direction, focusableMode)
        child.addFocusables(views, direction, focusableMode)
        return true
    }

    override fun requestChildRectangle(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean,
    ): Boolean {
        val position = indexOfView(child)
        if (position != RecyclerView.NO_POSITION) {
            selectedPositionContainer.position = position
        }
        return super.requestChildRectangle(parent, child, rect, immediate, focusedChildVisible)
    }

    override fun setSelectedPosition(position: Int) {
        selectedPositionContainer.position = position
        super.setSelectedPosition(position)
    }

    /**
     * The child that focus entering the rail goes to, for the child [childToFocus] at the stored
     * position [childPosToFocus]; null leaves the choice to the default search.
     */
    open fun filterFocusChild(childToFocus: View?, childPosToFocus: Int): View? = childToFocus
}
