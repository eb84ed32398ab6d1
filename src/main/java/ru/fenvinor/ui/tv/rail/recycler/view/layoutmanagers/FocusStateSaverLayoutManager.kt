/*
 * Wraps another rail layout host and restores focus to the same place after a state restore.
 * saveState stores the adapter index of the focused row, the id of a deeper focused view inside
 * it, and the state of the first RecyclerView nested in that row, alongside the wrapped host's own
 * state. restoreState hands the wrapped state back at once and defers the focus work with post.
 * That deferred step then either restores the nested list's state or requests focus on the row or
 * its stored descendant.
 */
package ru.fenvinor.ui.tv.rail.recycler.view.layoutmanagers

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.layout.LayoutManagerWrapper
import app.recycler.layout.RailLayoutHost

public class FocusStateSaverLayoutManager(wrappee: RailLayoutHost) : LayoutManagerWrapper(wrappee) {

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first
     * match among its children in child order; a null or non-ViewGroup view yields null.
     */
    private fun findRecyclerView(view: View?, depth: Int): RecyclerView? {
        return if (view is ViewGroup) {
            if (view is RecyclerView) {
                view
            } else {
                for (child in view.children) {
                    val recycler = findRecyclerView(child, depth - 1)
                    if (recycler != null) {
                        return recycler
                    }
                }
                null
            }
        } else {
            null
        }
    }

    override fun restoreState(state: Parcelable?) {
        // States not built by saveState, including null, go to the wrapped host unchanged.
        if (state is SavedState) {
            super.restoreState(state.superState)

            val recyclerView = recyclerView

            // Deferred to the message queue so the rows restored by the wrapped host can exist
            // before getViewAt looks them up; with no recycler attached, only the wrapped state is
            // restored.
            recyclerView?.post {
                val focusedPos = state.focusedPos
                if (focusedPos != null) {
                    var view = getViewAt(focusedPos)
                    // The nested list is searched from the row itself, before view may be narrowed
                    // to the stored descendant below.
                    val innerRecycler = findRecyclerView(view, 3)

                    val focusedViewId = state.focusedViewId
                    if (focusedViewId != null) {
                        val foundView = view?.findViewById<View>(focusedViewId)
                        if (foundView != null) {
                            view = foundView
                        }
                    }

                    val innerState = state.innerState
                    // A restored nested list takes over, so requestFocus runs only when there is
                    // no nested list or no saved inner state; RailsRecyclerView is checked first
                    // so its own restore path is used instead of the layout manager's.
                    if (innerRecycler is RailsRecyclerView && innerState != null) {
                        innerRecycler.restoreInstanceState(innerState)
                    } else if (innerRecycler is RecyclerView && innerState != null) {
                        innerRecycler.layoutManager?.onRestoreInstanceState(innerState)
                    } else {
                        view?.requestFocus()
                    }
                }
            }
        } else {
            super.restoreState(state)
        }
    }

    override fun saveState(): Parcelable? {
        val focusedView = recyclerView?.focusedChild
        // Null when the row itself holds focus, so only a strictly deeper focused view contributes
        // its id; a view without an id contributes View.NO_ID.
        val focusedInnerViewId = recyclerView?.focusedChild?.findFocus()?.let { innerFocusedView ->
            if (focusedView == innerFocusedView) {
                null
            } else {
                innerFocusedView.id
            }
        }
        val innerRecycler = findRecyclerView(focusedView, 3)
        return SavedState(
            innerState = when (innerRecycler) {
                is RailsRecyclerView -> innerRecycler.saveInstanceState()
                is RecyclerView -> innerRecycler.layoutManager?.onSaveInstanceState()
                else -> null
            },
            superState = super.saveState(),
            focusedPos = focusedView?.let(this::indexOfView),
            focusedViewId = focusedInnerViewId
        )
    }

    /**
     * The write order in writeToParcel must match the read order in createFromParcel exactly.
     */
    private class SavedState(
            val superState: Parcelable?,
            val focusedPos: Int?,
            val innerState: Parcelable?,
            val focusedViewId: Int?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superState, flags)
            // Nullable ints carry a presence flag: focusedPos 5 is written as 1 then 5, and null
            // as a single 0.
            if (focusedPos != null) {
                parcel.writeInt(1)
                parcel.writeInt(focusedPos)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeParcelable(innerState, flags)
            if (focusedViewId != null) {
                parcel.writeInt(1)
                parcel.writeInt(focusedViewId)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                // Nested parcelables are read with this class's class loader rather than the
                // default one.
                return SavedState(
                    superState = parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader),
                    focusedPos = if (parcel.readInt() != 0) parcel.readInt() else null,
                    innerState = parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader),
                    focusedViewId = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    companion object
}
