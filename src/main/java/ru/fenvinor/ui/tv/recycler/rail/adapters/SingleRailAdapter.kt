/*
 * Adapter for a single horizontal rail that tracks two positions: the last selected item and the
 * currently selected one. A selection callback keeps both in a parcelable State, and saveState and
 * restoreState move that State in and out. The two view getters resolve each position to its
 * attached item view.
 */
package ru.fenvinor.ui.tv.recycler.rail.adapters

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.rail.scroll.BaseRailAdapter
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import app.ui.carousel.state.CarouselStateSaver

internal class SingleRailAdapter<TItemBase : Any>(
    private val recycler: RecyclerView,
    vararg delegates: BaseDelegate<out TItemBase, TItemBase, out BaseDelegate.CellViewHolder>,
) : BaseRailAdapter<TItemBase>(baseDelegates = *delegates), CarouselStateSaver {

    /**
     * Replaced as a whole by restoreState; defaults to 0 for the last selection and -1 for the
     * current one until an item is selected.
     */
    private var state = State()

    init {
        // Only selection events update the state, and a deselection leaves both positions as they
        // were, so the rail keeps the last selected position.
        onItemSelectionChanged = { position, isSelected ->
            if (isSelected) {
                state.lastSelectedPos = position
                state.currentSelectedPos = position
            }
        }
    }

    /**
     * Anything that is not a State, including null, is ignored, and the current positions stay.
     */
    override fun restoreState(state: Parcelable?) {
        (state as? State)?.let { this.state = it }
    }

    override fun saveState(): Parcelable = state

    /** Position that focus returns to when it enters the rail (State.lastSelectedPos). */
    var position: Int
        get() = state.lastSelectedPos
        set(value) { state.lastSelectedPos = value }

    /** Currently selected position (State.currentSelectedPos). */
    var selectedPosition: Int
        get() = state.currentSelectedPos
        set(value) { state.currentSelectedPos = value }

    /**
     * Null when no view holder for that adapter position is currently attached, for example when
     * it is scrolled off.
     */
    override fun getFirstView(): View? =
        recycler.findViewHolderForAdapterPosition(state.lastSelectedPos)?.itemView

    override fun getSecondView(): View? =
        recycler.findViewHolderForAdapterPosition(state.currentSelectedPos)?.itemView

    private data class State(
        var lastSelectedPos: Int = 0,
        var currentSelectedPos: Int = -1,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Written as two ints in field order; createFromParcel reads them back positionally into
         * the constructor in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(lastSelectedPos)
            parcel.writeInt(currentSelectedPos)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State =
                State(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }
}
