/*
 * Serves as the base adapter for a vertical list of rows, each row showing its own horizontal list
 * of cells. The cell delegates are wrapped in a CellDelegatesManager, and at construction each one
 * gets the shared view pool and a weak reference back to this adapter. railState keeps each row's
 * saved layout manager state keyed by row position and can be written to and rebuilt from a
 * Parcel.
 */
package ru.fenvinor.core.recycler.rail.base.adapters

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.rail.RailRowDelegate
import app.recycler.rail.RailViewHolder
import app.recycler.rail.row.ItemsProvider
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import java.lang.ref.WeakReference

abstract class BaseRailRowAdapter<TRow : ItemsProvider<TCellItemBase>, TCellItemBase>(
    vararg delegates: RailRowDelegate<TRow, TCellItemBase, out RailViewHolder>,
    viewPool: RecyclerView.RecycledViewPool? = null
) : ListDelegationAdapter<List<TRow>>(CellDelegatesManager(*delegates)) {

    class SavedState(
        var layoutManagerStates: HashMap<Int, Parcelable> = hashMapOf()
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // The layout is the entry count, then one (position, state) pair per entry;
            // createFromParcel reads them back in the same order, so both sides must change
            // together.
            parcel.writeInt(layoutManagerStates.size)
            layoutManagerStates.forEach { (position, state) ->
                parcel.writeInt(position)
                parcel.writeParcelable(state, flags)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = BaseRailSavedStateCreator()
        }

        class BaseRailSavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                val size = parcel.readInt()
                val layoutManagerStates = HashMap<Int, Parcelable?>(size)
                repeat(size) {
                    layoutManagerStates[parcel.readInt()] = parcel.readParcelable<Parcelable>(
                        SavedState::class.java.classLoader
                    )
                }
                @Suppress("UNCHECKED_CAST")
                return SavedState(layoutManagerStates as HashMap<Int, Parcelable>)
            }

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    val viewPool: RecyclerView.RecycledViewPool? = viewPool

    var railState = SavedState()

    open fun getRowState(row: Int): Parcelable? =
        railState.layoutManagerStates[row]

    open fun setRowState(
        row: Int,
        state: Parcelable
    ) {
        railState.let { savedState ->
            savedState.layoutManagerStates[row] = state
        }
    }

    /**
     * Initializers run in declaration order, so this block sees viewPool already assigned; placed
     * above that property it would hand the delegates null.
     */
    init {
        delegates.forEach {
            it.recycledViewPool = this.viewPool
            // The weak reference leaves this adapter collectable even while a delegate is still
            // held elsewhere.
            it.rowAdapterRef = WeakReference(this)
        }
    }
}
