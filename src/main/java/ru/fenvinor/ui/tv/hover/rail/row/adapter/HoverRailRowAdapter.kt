/*
 * Lets a rail of rows loop without end. When savedState.isCycled is set and rows exist, the
 * adapter reports Int.MAX_VALUE positions. Each override first maps its position through
 * toRealPosition, which takes it modulo rowCount, and then calls RailRowAdapter. It also enables
 * or disables row views relative to the focused position and records each result in
 * savedState.rowEnablePositions. Its SavedState wraps the parent's state. resetState sets
 * skipRestore so that the next restoreState is ignored once.
 */
package ru.fenvinor.ui.tv.hover.rail.row.adapter

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseBooleanArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.carousel.marker.CarouselMarker
import app.ui.carousel.state.CarouselStateSaver
import app.rail.hover.row.HoverRailRowDelegate
import app.ui.list.ItemList
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import app.view.extensions.intOrZero
import androidx.viewbinding.ViewBinding

/**
 * enableRowsUnderFocused gives, for the focused row, how many positions before it stay enabled.
 */
class HoverRailRowAdapter<TRow: ItemList<TCellItemBase>, TCellItemBase>(
    val enableRowsUnderFocused: (TRow) -> Int = DefaultEnabledRowsFunction,
    viewPool: RecyclerView.RecycledViewPool? = null,
	vararg delegates: HoverRailRowDelegate<TRow, TCellItemBase, out ViewBinding>
) : RailRowAdapter<TRow, TCellItemBase>(null, arrayOf(*delegates), viewPool = viewPool) {
	
	override fun getItemCount(): Int {
		return when {
			// Example: with 5 rows the count is 5 when not cycled and Int.MAX_VALUE when cycled.
			// With no rows it is 0 either way.
			rowCount == 0 || !savedState.isCycled -> rowCount
			else -> Int.MAX_VALUE
		}
	}
	
	/**
	 * Example: with 5 rows, position 12 maps to real row 2.
	 */
	override fun getItemId(position: Int) = super.getItemId(toRealPosition(position))
	
	override fun getItemViewType(position: Int) = super.getItemViewType(toRealPosition(position))
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = super.onBindViewHolder(holder, toRealPosition(position))
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
		super.onBindViewHolder(holder, toRealPosition(position), payloads)
	}
	
	override fun getRowState(row: Int) = super.getRowState(toRealPosition(row))
	
	override fun setRowState(row: Int, rowState: Parcelable) {
		super.setRowState(toRealPosition(row), rowState)
	}
	
	override fun getItem(i: Int) = super.getItem(toRealPosition(i))
	
	override fun getRecyclerTranslation(row: Int) = super.getRecyclerTranslation(toRealPosition(row))
	
	override fun getRowTranslation(row: Int) = super.getRowTranslation(toRealPosition(row))
	
	override fun getSelectedCell(row: Int) = super.getSelectedCell(toRealPosition(row))
	
	override fun setRowTranslation(row: Int, translation: Float) {
		super.setRowTranslation(toRealPosition(row), translation)
	}
	
	override fun setSelectedCell(row: Int, cell: Int) {
		super.setSelectedCell(toRealPosition(row), cell)
	}
	
	override fun restoreState(savedState: Parcelable?) {
		// This is a one-shot guard set by resetState. It swallows exactly one restore and then
		// clears itself.
		if (skipRestore) {
			skipRestore = false
			return
		}
		// Input that is not a SavedState passes null to the parent and leaves a fresh SavedState
		// here.
		super.restoreState((savedState as? SavedState)?.superState)
		this.savedState = (savedState as? SavedState) ?: SavedState()
	}
	
	/**
	 * Returns the live SavedState instance itself, not a copy, after refreshing its superState. It
	 * also clears any pending skipRestore.
	 */
	override fun saveState() = savedState
		.also { state ->
			state.superState = super.saveState()
			dirty = true
			skipRestore = false
		}
	
	private var skipRestore = false
	
	var savedState = SavedState()
	
	@Suppress("UNCHECKED_CAST")
	fun getRowAt(position: Int) = super.getItem(toRealPosition(position)) as TRow?
	
	val rowCount get() = items?.size.intOrZero()
	
	/** Number of positions the list shows: Int.MAX_VALUE when cycled. */
	val cellCount get() = itemCount
	
	/** This adapter as the saver of its carousel state. */
	val carouselStateSaver: CarouselStateSaver get() = this
	
	/**
	 * Example: pos 7 with 3 rows gives 1. With no rows it gives 0, which avoids a modulo by zero.
	 */
	fun toRealPosition(pos: Int) = if (rowCount == 0) 0 else pos % rowCount
	
	fun updateRowEnablement(focusedPosition: Int) {
		// Example: focused position 10 and an enable count of 2 give disableUntilPos 8, so
		// children at adapter positions 8 and above are enabled and those below are disabled. A
		// missing row counts as 0.
		@Suppress("UNCHECKED_CAST")
		val disableUntilPos = (
				(items as List<TRow>).getOrNull(toRealPosition(focusedPosition))
					?.let(enableRowsUnderFocused)
				).intOrZero().let { enabledRowsCount ->
				focusedPosition - enabledRowsCount
			}
		(recyclerView as? CarouselMarker)?.forEachChild { child ->
			setChildEnabled((child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition, child, disableUntilPos, true)
		}
	}
	
	/**
	 * A child is enabled when position >= disableUntilPos. When animated is false, the state list
	 * animator jumps straight to its end state, so no transition plays.
	 */
	fun setChildEnabled(position: Int, v: View, disableUntilPos: Int, animated: Boolean) {
		(position >= disableUntilPos)
			.also { isEnabled ->
				savedState.rowEnablePositions.put(position, isEnabled)
				v.isEnabled = isEnabled
				if (!animated) {
					v.stateListAnimator?.jumpToCurrentState()
				}
			}
	}
	
	/**
	 * The fresh SavedState drops the recorded enable positions and resets isCycled to false.
	 */
	override fun resetState(invalidateFocus: Boolean, invalidateTranslation: Boolean) {
		super.resetState(invalidateFocus, invalidateTranslation)
		savedState = SavedState()
		skipRestore = true
	}
	
	class SavedState(
		var superState: Parcelable? = null,
		var rowEnablePositions: SparseBooleanArray = SparseBooleanArray(),
		var isCycled: Boolean = false
	) : Parcelable {
		/** Set once the rows were shown through a diffed update. */
		var restored: Boolean = false
		
		override fun describeContents(): Int = 0
		
		/**
		 * Writes superState, the enable array, then isCycled as 1 or 0. createFromParcel must read
		 * them in this same order.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.apply {
				writeParcelable(superState, flags)
				writeSparseBooleanArray(rowEnablePositions)
				writeInt(if (isCycled) 1 else 0)
			}
		}
		
		companion object CREATOR : Parcelable.Creator<SavedState> {
			override fun createFromParcel(parcel: Parcel) = SavedState(
				parcel.readParcelable(SavedState::class.java.classLoader),
				parcel.readSparseBooleanArray(),
				parcel.readInt() != 0,
			)
			
			override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
		}
	}
}
