/*
 * Keeps a hover rail adapter's rows in step with new data and puts the selected row in the middle
 * of the list. It registers on the given lifecycle and drops the adapter on destroy, after which
 * every public method does nothing. setItems either rebuilds the rows on a forced redraw or
 * applies a DiffUtil result. On a first load that was not restored, it then centers the start row
 * through applyInitialOffset and reports it through applyPendingFocus. Centering combines the list
 * height, rowHeight and centerOffsetProvider, both for the scroll offset and for the first-item
 * inset added by CenterOffsetDecoration.
 */
package ru.fenvinor.ui.tv.hover.presentation.base.helper

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.item.ContentItem
import app.ui.list.ItemList
import hover.rail.diff.HoverRailUpdateCallback
import hover.rail.diff.RailDiffCallback
import ru.fenvinor.ui.tv.hover.rail.row.adapter.HoverRailRowAdapter

class HoverAdapterItemsUpdateHelper(
    lifecycle: Lifecycle,
    private var adapter: HoverRailRowAdapter<ItemList<ContentItem>, ContentItem>?,
    private val rowHeight: Int,
    private val centerOffsetProvider: (offset: Int) -> Int,
    private val onItemFocused: (index: Int, payload: Any) -> Unit,
) : LifecycleEventObserver {

    companion object {
        /**
         * The extra shift used when setItems centers the rows itself; zero keeps the computed
         * middle position.
         */
        private const val DEFAULT_INITIAL_POSITION_OFFSET = 0
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Clearing the adapter makes every later call return without touching the list.
            adapter = null
        }
    }

    fun applyPendingFocus() {
        adapter?.apply {
            // The stored selected row is turned into a cell index by getSelectedCell, then passed
            // to onItemFocused with Unit as the payload.
            state.currentSelectedRow.let { focusedItemIndex ->
                onItemFocused(getSelectedCell(focusedItemIndex), Unit)
            }
        }
    }

    fun applyInitialOffset(initialPositionOffset: Int) {
        // Runs only while the selection is still row 0, so a position reached earlier is not
        // overridden.
        adapter
            ?.takeIf { it.state.currentSelectedRow == 0 }
            ?.apply {
                val recyclerView = recyclerView ?: return
                // A height of 0 means the list has not been laid out yet, so centering is skipped.
                val recyclerHeight = recyclerView.height.takeIf { it != 0 } ?: return
                // Takes the middle cell, rounds it down to a multiple of rowCount, then adds the
                // offset. For example, cellCount 101 and rowCount 4 give 101 / 2 = 50 and 50 - 50
                // % 4 = 48. A rowCount of 0 skips the rounding, which would otherwise divide by
                // zero.
                val initialFocusPosition = if (rowCount == 0) {
                    0
                } else {
                    (cellCount / 2).let { preInitialFocusPosition ->
                        preInitialFocusPosition - preInitialFocusPosition % rowCount
                    }
                } + initialPositionOffset
                state.currentSelectedRow = initialFocusPosition
                updateRowEnablement(state.currentSelectedRow)
                // The top offset centers the row vertically. A list 1080 high with rowHeight 200
                // gives 540 - 100 = 440, plus the provider's value.
                val finalTopOffset = recyclerHeight / 2 - rowHeight / 2 +
                        centerOffsetProvider(initialPositionOffset)
                (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                    scrollToPositionWithOffset(
                        state.currentSelectedRow,
                        finalTopOffset
                    )
                }
            }
    }

    /**
     * Whether [newRowItems] differ from the rows the adapter shows; a forced redraw always counts
     * as a change, and with no adapter nothing changes.
     */
    fun isContentChanged(newRowItems: List<ItemList<ContentItem>>?, forceRedraw: Boolean): Boolean =
        adapter?.let { forceRedraw || it.items != newRowItems } ?: false

    fun setItems(newRowItems: List<ItemList<ContentItem>>?, forceRedraw: Boolean) {
        // Work is skipped when the adapter already holds this exact list instance; the comparison
        // is by reference, not by content.
        adapter.takeIf { it?.items !== newRowItems }?.run {
            when {
                newRowItems == null -> return@run
                forceRedraw -> {
                    // A forced redraw skips diffing: it adds the centering decoration if it is
                    // missing, replaces all rows with the adapter state reset, and saves the
                    // carousel state before focus is reported.
                    initCenterDecoration()
                    setRows(newRowItems, invalidateState = true)
                    carouselStateSaver.saveState()

                    applyPendingFocus()
                }
                else -> {
                    // Read before restored is set to true below, so the centering further down
                    // runs only on the first load that was not restored from saved state.
                    val carouselWasRestored = savedState.restored
                    // The diff has to be computed against the old items before they are replaced,
                    // and it detects moves.
                    val result = DiffUtil.calculateDiff(
                        RailDiffCallback(
                            oldItems = items ?: emptyList(),
                            newItems = newRowItems
                        ),
                        true
                    )
                    // Removes any decoration left by a forced redraw, so diffed rows get no
                    // first-item inset.
                    decoration?.let { recyclerView?.removeItemDecoration(it) }
                    decoration = null
                    savedState.restored = true
                    items = newRowItems
                    result.dispatchUpdatesTo(
                        HoverRailUpdateCallback(
                            wrapped = AdapterListUpdateCallback(this),
                            adapter = this,
                        )
                    )
                    if (!carouselWasRestored) {
                        applyInitialOffset(DEFAULT_INITIAL_POSITION_OFFSET)
                        applyPendingFocus()
                    }
                }
            }
        } ?: adapter?.takeIf { !forceRedraw && it.state.currentSelectedRow == 0 }?.recyclerView?.post {
            applyInitialOffset(DEFAULT_INITIAL_POSITION_OFFSET)
        }
    }

    /**
     * Non-null only while a forced redraw's decoration is attached to the list.
     */
    private var decoration: CenterOffsetDecoration? = null

    private fun initCenterDecoration() {
        // Stops repeated forced redraws from adding a second decoration.
        if (decoration == null) {
            decoration = CenterOffsetDecoration().also {
                adapter?.recyclerView?.addItemDecoration(it)
            }
        }
    }

    inner class CenterOffsetDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the item at adapter position 0 gets a top inset, which moves it to the vertical
            // middle. A 1080 high list and a 200 high item give 440, plus centerOffsetProvider(0).
            if ((view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition == 0) {
                val middlePoint = parent.height / 2 -
                        view.layoutParams.height / 2
                outRect.top = middlePoint + centerOffsetProvider(0)
            }
        }
    }
}
