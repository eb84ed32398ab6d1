/*
 * Decorates a RailLayoutHost by forwarding each overridden member straight to the wrapped host, so
 * a subclass can override only the calls it wants to change and inherit delegation for the rest.
 * getLayoutManager is the one override that does not forward on each call: it returns a manager
 * read from the wrappee once, when the wrapper is built. The wrapper keeps no other state of its
 * own.
 */
package app.recycler.layout

import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Decorator for [RailLayoutHost]
 */
open class LayoutManagerWrapper(
    protected val wrappee: RailLayoutHost
) : RailLayoutHost {

    /**
     * Read once during construction; if the wrappee later returns a different manager, this
     * wrapper keeps reporting the first one.
     */
    private val layoutManager: RecyclerView.LayoutManager = wrappee.getLayoutManager()

    /**
     * A subclass that overrides any of these members replaces the forwarding, so it must call
     * super to keep the wrapped host's behaviour.
     */
    override fun indexOfView(view: View) = wrappee.indexOfView(view)

    override fun getViewAt(position: Int) = wrappee.getViewAt(position)

    override fun fillRow(recyclerView: RecyclerView, state: RecyclerView.State, row: Int) =
        wrappee.fillRow(recyclerView, state, row)

    override fun getRecyclerView() = wrappee.getRecyclerView()

    override fun addFocusables(
        recyclerView: RecyclerView,
        views: ArrayList<View>,
        direction: Int,
        focusableMode: Int
    ) = wrappee.addFocusables(recyclerView, views, direction, focusableMode)

    override fun getFocusedPosition(): Int = wrappee.getFocusedPosition()

    override fun setSelectedPosition(position: Int) = wrappee.setSelectedPosition(position)

    override fun getNextView(view: View) = wrappee.getNextView(view)

    override fun recycleViews(recycler: RecyclerView.SmoothScroller?) = wrappee.recycleViews(recycler)

    override fun totalItemCount(): Int = wrappee.totalItemCount()

    override fun getLayoutManager() = layoutManager

    override fun restoreState(state: Parcelable?) = wrappee.restoreState(state)

    override fun scrollContentBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State
    ) = wrappee.scrollContentBy(dx, recycler, state)

    override fun getChildAtOffset(focused: View, offset: Int) = wrappee.getChildAtOffset(focused, offset)

    override fun saveState(): Parcelable? = wrappee.saveState()

    override fun visibleChildCount() = wrappee.visibleChildCount()

    override fun requestChildRectangle(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ) = wrappee.requestChildRectangle(parent, child, rect, immediate, focusedChildVisible)

    override fun isSmoothScrollActive() = wrappee.isSmoothScrollActive()

    override fun computeExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) =
        wrappee.computeExtraLayoutSpace(state, extraLayoutSpace)
}
