/*
 * Adds focus, per-row cell selection and horizontal translation tracking to the rail adapter for a
 * TV list of rails, where each row's view holder carries a nested RecyclerView that railView finds
 * by row position. SavedState holds the selected cell per row, the last and current selected rows
 * and two translation maps; saveState nests railState inside it as superState, so saveState and
 * restoreState move both levels together. Binding reapplies stored translations, and the focus
 * helpers look cells up through the nested layout managers, waiting for a cell to attach when it
 * is not laid out yet. resetState and setRows drop saved state selectively.
 */
package ru.fenvinor.core.recycler.rail.tv.adapters

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseIntArray
import android.view.View
import androidx.core.util.keyIterator
import androidx.core.view.forEach
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.rail.row.ItemsProvider
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase
import x0.a.o.k.rail.scroll.ScrollToPositionTask
import app.ui.carousel.marker.CarouselMarker
import app.ui.carousel.state.CarouselStateSaver
import kotlinx.coroutines.Job
import ru.fenvinor.core.recycler.rail.base.adapters.BaseRailRowAdapter
import app.view.extensions.floatOrZero

open class RailRowAdapter<TRow : ItemsProvider<TCellItemBase>, TCellItemBase>(
    var recyclerView: RecyclerView?,
    delegates: Array<BaseAdapterDelegate<TRow, TCellItemBase, out BaseAdapterDelegate.BaseViewHolder>>,
    viewPool: RecyclerView.RecycledViewPool? = null
) : BaseRailRowAdapter<TRow, TCellItemBase>(
    *delegates,
    viewPool = viewPool
),
    CarouselStateSaver {
    var job: Job? = null

    /**
     * currentSelectedRow starts at -1, which getSelectedCell maps to cell 0; lastSelectedRow
     * starts at row 0.
     */
    class SavedState(
        var superState: Parcelable? = null,
        var currentSelectedRow: Int = -1,
        var lastSelectedRow: Int = 0,
        var selectedPositions: SparseIntArray = SparseIntArray(),
        var rowTranslations: HashMap<Int, Float> = hashMapOf(),
        var rowRecyclerTranslation: HashMap<Int, Float> = hashMapOf()
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // Fields are written in a fixed order: the super state, the two rows, then each map as
            // a size followed by key/value pairs; RailSavedStateCreator reads them back in exactly
            // this order.
            parcel.writeParcelable(superState, flags)
            parcel.writeInt(currentSelectedRow)
            parcel.writeInt(lastSelectedRow)
            parcel.writeInt(selectedPositions.size())
            for (i in 0 until selectedPositions.size()) {
                parcel.writeInt(selectedPositions.keyAt(i))
                parcel.writeInt(selectedPositions.valueAt(i))
            }
            parcel.writeInt(rowTranslations.size)
            rowTranslations.forEach {
                parcel.writeInt(it.key)
                parcel.writeFloat(it.value)
            }
            parcel.writeInt(rowRecyclerTranslation.size)
            rowRecyclerTranslation.forEach {
                parcel.writeInt(it.key)
                parcel.writeFloat(it.value)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = RailSavedStateCreator()
        }

        class RailSavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                val parcelable =
                    parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader)
                val currentSelectedRow = parcel.readInt()
                val lastSelectedRow = parcel.readInt()
                val size = parcel.readInt()
                val selectedPositions = SparseIntArray(size)
                repeat(size) {
                    selectedPositions.put(parcel.readInt(), parcel.readInt())
                }
                val translationsSize = parcel.readInt()
                val translations = HashMap<Int, Float>(translationsSize)
                repeat(translationsSize) {
                    translations[parcel.readInt()] = parcel.readFloat()
                }
                val recyclerTranslationsSize = parcel.readInt()
                val recyclerTranslations = HashMap<Int, Float>(recyclerTranslationsSize)
                repeat(recyclerTranslationsSize) {
                    recyclerTranslations[parcel.readInt()] = parcel.readFloat()
                }
                return SavedState(
                    parcelable,
                    currentSelectedRow,
                    lastSelectedRow,
                    selectedPositions,
                    translations,
                    recyclerTranslations
                )
            }

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    /**
     * Cleared by the next recorded cell selection in setSelectedCell, which then fires
     * flagResetListener.
     */
    var dirty = false
    var state = SavedState()

    var onRowPayload: ((row: Int, item: Any, focused: Boolean) -> Unit)? = null

    var onCellBound: ((row: Int, item: Any) -> Unit)? = null

    var onCellSelected: ((row: Int, index: Int) -> Unit)? = null

    var itemFilter: ((row: Int) -> Boolean)? = null

    /** Hears the selected row change when a cell selection is recorded: (previous row, new row, cell). */
    var selectionChangeListener: ((previousRow: Int, newRow: Int, cell: Int) -> Unit)? = null

    /** Hears a click on a rail cell: (row, column, item, cell view). */
    var cellClickedListener: ((row: Int, column: Int, item: Any?, view: View) -> Unit)? = null

    /** Hears [dirty] being cleared by a recorded cell selection. */
    var flagResetListener: (() -> Unit)? = null

    /** The rows shown (the screens' name for [items]). */
    var rows: List<TRow>?
        get() = items
        set(value) {
            items = value
        }

    /** When false, cell selections are not recorded (rails whose focus is kept elsewhere). */
    var cellSelectionEnabled = true

    /** The row of the last recorded cell selection, for [selectionChangeListener]. */
    private var notifiedRow = RecyclerView.NO_POSITION

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Every holder must be a BaseAdapterDelegate.BaseViewHolder, or the cast below throws
        // ClassCastException. Both translations are assigned on each bind, so a recycled holder
        // does not keep the offset of the row it showed before.
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
        holder.itemView.translationX = getRowTranslation(position).floatOrZero()
        (holder as BaseAdapterDelegate.BaseViewHolder).recyclerView.translationX =
            getRecyclerTranslation(position).floatOrZero()
    }

    /**
     * includeRoot also invalidates the outer list's decorations. Nested rails are invalidated for
     * each attached row; a CarouselMarker root is walked through its own forEachChild instead of
     * the plain child views.
     */
    fun invalidateRails(includeRoot: Boolean) {
        if (includeRoot) {
            recyclerView?.invalidateItemDecorations()
        }
        // viewAdapterPosition is the row index; rows without a bound holder give a null rail and
        // are skipped.
        val action: (View) -> Unit = {
            val idx = (it.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            val recycler = (railView(idx))
            recycler?.invalidateItemDecorations()
        }
        val root = recyclerView
        if (root is CarouselMarker) {
            root.forEachChild(action)
        } else {
            root?.forEach(action)
        }
    }

    /**
     * railState (the per-row scroll states) is dropped in every case. invalidateFocus=false
     * carries over the selected rows and cells, and invalidateTranslation=false carries over both
     * translation maps, as copies, so the new state shares no map with the old. For example,
     * resetState(false, false) keeps selection and translations but forgets each rail's scroll
     * position.
     */
    open fun resetState(invalidateFocus: Boolean = true, invalidateTranslation: Boolean = false) {
        railState = BaseRailRowAdapter.SavedState()

        val newState = SavedState().apply {
            if (!invalidateFocus) {
                currentSelectedRow = state.currentSelectedRow
                selectedPositions = state.selectedPositions.clone()
                lastSelectedRow = state.lastSelectedRow
            }
            if (!invalidateTranslation) {
                rowTranslations = HashMap(state.rowTranslations)
                rowRecyclerTranslation = HashMap(state.rowRecyclerTranslation)
            }
        }
        state = newState
    }

    /**
     * Each listed row's nested adapter is told that all of its cells changed, with the payload;
     * rows not currently bound are skipped.
     */
    fun notifyRowsChanged(rows: Set<Int>, payload: Any) {
        rows.forEach { row ->
            railView(row)?.adapter?.let {
                it.notifyItemRangeChanged(0, it.itemCount, payload)
            }
        }
    }

    /**
     * A row never selected reads as cell 0, the SparseIntArray default, so useFirstCell only
     * replaces a stored -1. The returned value is the result of the first attempt only; the
     * default-position request does not change it.
     */
    fun restoreFocus(
        useFirstCell: Boolean = false,
        useDefault: Boolean = false,
        defaultPosition: Pair<Int, Int> = Pair(0, 0)
    ): Boolean {
        var selected = getSelectedCell(state.lastSelectedRow)
        if (selected == -1 && useFirstCell) {
            selected = 0
        }
        val result = requestFocus(state.lastSelectedRow, selected)
        if (useDefault && !result) {
            requestFocus(
                row = defaultPosition.first,
                column = defaultPosition.second
            )
        }
        return result
    }

    /**
     * Returns false when the row is not bound or the cell is not laid out; scrollToCell can reach
     * such a cell.
     */
    fun requestFocus(
        row: Int,
        column: Int
    ) = railView(row)?.layoutManager?.findViewByPosition(column)?.requestFocus() ?: false

    /**
     * The layoutManager may not have laid out the view in that position yet.
     * In that case a [RecyclerView.OnChildAttachStateChangeListener] is added to the row's RecyclerView
     * and focus is requested once the view appears.
     */
    fun scrollToCell(
        row: Int,
        column: Int
    ) {
        // NO_POSITION (-1) in either coordinate means there is nothing to scroll to.
        if (row == RecyclerView.NO_POSITION || column == RecyclerView.NO_POSITION) return

        railView(row)?.let { recyclerView ->
            val view = recyclerView.layoutManager?.findViewByPosition(column)
            // While waiting for the cell, the outer RailsRecyclerView is marked as scrolling; the
            // listener below clears that mark once the target cell attaches.
            if (view == null) {
                (this.recyclerView as? RailsRecyclerView)?.inScrollingState = true

                val listener = object : RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewAttachedToWindow(view: View) {
                        // Other cells attaching during the scroll are ignored; the listener
                        // removes itself on the first match, so later attaches of that position
                        // take no focus.
                        if ((view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition != column) return

                        recyclerView.removeOnChildAttachStateChangeListener(this)
                        view.requestFocus()
                        (this@RailRowAdapter.recyclerView as? RailsRecyclerView)?.inScrollingState = false
                    }

                    override fun onChildViewDetachedFromWindow(view: View) = Unit
                }

                recyclerView.addOnChildAttachStateChangeListener(listener)
            } else {
                view.requestFocus()
            }
            // The scroll is requested in both branches; for a cell not laid out yet it is what
            // brings the view into layout and fires the listener.
            recyclerView.scrollToPosition(column)
        }
    }

    /**
     * With invalidateState the defaults apply: focus state is cleared, translations are kept, and
     * per-row scroll states are dropped before the items are replaced.
     */
    fun setRows(rows: List<TRow>, invalidateState: Boolean) {
        if (invalidateState) {
            resetState()
        }
        this.items = rows
    }

    /**
     * Only rows whose holder is currently bound in the outer list resolve; any other row gives
     * null.
     */
    fun railView(row: Int): RecyclerView? =
        (this.recyclerView?.findViewHolderForAdapterPosition(row) as? BaseAdapterDelegate.BaseViewHolder)?.recyclerView

    /**
     * The offset is stored by row, so onBindViewHolder reapplies it to the nested list when the
     * row is bound again; a visible row moves at once.
     */
    open fun setRowTranslation(
        row: Int,
        translation: Float
    ) {
        state.rowRecyclerTranslation[row] = translation
        railView(row)?.translationX = translation
    }

    /**
     * Does nothing when cellSelectionEnabled is false. selectionChangeListener fires only when the
     * row differs from the last notified one; notifiedRow starts at NO_POSITION, so the first
     * selection reports -1 as the previous row. notifiedRow is neither saved nor cleared by
     * resetState. flagResetListener fires only if dirty was true.
     */
    open fun setSelectedCell(
        row: Int,
        position: Int
    ) {
        if (!cellSelectionEnabled) return
        state.selectedPositions.put(row, position)
        val wasDirty = dirty
        dirty = false
        if (row != notifiedRow) {
            val previousRow = notifiedRow
            notifiedRow = row
            selectionChangeListener?.invoke(previousRow, row, position)
        }
        if (wasDirty) flagResetListener?.invoke()
    }

    /**
     * Anything other than a SavedState, null included, gives fresh empty state at both levels; a
     * SavedState without a BaseRailRowAdapter state inside gets an empty railState.
     */
    override fun restoreState(state: Parcelable?) {
        (state as? SavedState).also {
            railState = (it?.superState as? BaseRailRowAdapter.SavedState) ?: BaseRailRowAdapter.SavedState()
            this.state = it ?: SavedState()
        }
    }

    /**
     * Each attached row's layout manager state is copied into railState first, so scroll positions
     * are stored with it. The returned object is the live state with railState nested as
     * superState, not a copy.
     */
    override fun saveState(): Parcelable? {
        val action: (View) -> Unit = { child ->
            val idx = (child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            // A row whose cells are already recycled (its list detached) keeps the state saved before.
            railView(idx)?.layoutManager?.takeIf { it.childCount > 0 }?.let { layoutManager ->
                layoutManager.onSaveInstanceState()?.let {
                    setRowState(idx, it)
                }
            }
        }
        val root = this.recyclerView
        if (root is CarouselMarker) {
            root.forEachChild(action)
        } else {
            root?.forEach(action)
        }
        state.superState = railState
        return state
    }

    /**
     * The view of the stored cell in the last selected row, or null when that row or cell is not
     * bound.
     */
    override fun getFirstView(): View? {
        return railView(state.lastSelectedRow)?.findViewHolderForAdapterPosition(getSelectedCell(state.lastSelectedRow))?.itemView
    }

    /**
     * The content view of the stored cell in the current selected row; null when the holder is not
     * a ViewHolderBase.
     */
    override fun getSecondView(): View? {
        return railView(state.currentSelectedRow)?.
        findViewHolderForAdapterPosition(getSelectedCell(state.currentSelectedRow))?.
        let { return (it as? ViewHolderBase)?.contentView() }
    }

    /**
     * Scrolls the outer list to the row now and posts a ScrollToPositionTask for the cell to the
     * view's message queue, so it runs after the current pass instead of right away.
     */
    fun scrollRailTo(
        row: Int,
        column: Int
    ) {
        recyclerView?.let { recyclerView ->
            recyclerView.scrollToPosition(row)
            recyclerView.post(
                ScrollToPositionTask(this, row, column)
            )
        }
    }

    open fun getItem(position: Int): TRow? = items?.getOrNull(position)


    open fun getRecyclerTranslation(row: Int): Float? = state.rowRecyclerTranslation[row].floatOrZero()

    open fun getRowTranslation(row: Int): Float? = state.rowTranslations[row].floatOrZero()

    /**
     * Negative rows read as cell 0, and so does a row with no stored selection.
     */
    open fun getSelectedCell(row: Int) = if (row < 0) 0 else state.selectedPositions[row]

    /**
     * Copies the selections into a plain map, so changes to the result do not reach the adapter's
     * state.
     */
    fun getSelectedPositionsMap(): Map<Int, Int> {
        val temp = mutableMapOf<Int, Int>()
        state.selectedPositions.keyIterator().forEach { row ->
            temp[row] = state.selectedPositions[row]
        }
        return temp
    }
}
