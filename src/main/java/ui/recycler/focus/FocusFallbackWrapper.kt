/*
 * Picks the next focus target for a rail. It asks FocusFinder for the next focusable view, then
 * decides whether focus stays put, goes to super, or goes to the view it found. When nothing is
 * found, the optional focusOutOfRail callback decides: true keeps focus, false defers to super.
 * onKeyDown sets a long-press flag and onKeyUp clears it. While the flag is set, focus moves at
 * most once per 250 ms. Both key handlers return false, so key events are not consumed.
 */
package ui.recycler.focus

import android.os.SystemClock
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.input.back.KeyEventListener
import app.recycler.layout.LayoutManagerWrapper
import app.recycler.layout.RailLayoutHost

/**
 * Decides whether focus should be moved to the rail, based on the button presses.
 */
open class FocusFallbackWrapper(
    private val focusOutOfRail: ((Int) -> Boolean)? = null,
    wrappee: RailLayoutHost,
) : LayoutManagerWrapper(wrappee), KeyEventListener {

    /**
     * Throttle window in milliseconds for a held key.
     */
    private val pressDelayMs = 250
    private var longPressPending = false
    private var lastFocusTime: Long = 0

    override fun getChildAtOffset(focused: View, direction: Int): View? {

        // Set lazily on the first call so the first throttle check has a baseline.
        if (lastFocusTime == 0L) lastFocusTime = SystemClock.elapsedRealtime()
        val def = FocusFinder.getInstance().findNextFocus(recyclerView, focused, direction)

        // Position of the next view when it is a RecyclerView itself
        val defChild: Int =
            if (def is RecyclerView) {
                // An index is looked up only when the found view is itself a RecyclerView;
                // otherwise it is -1.
                indexOfView(def)
            } else {
                -1
            }

        // Let's check for if result is defined or not
        val onTarget: Boolean = def != null || defChild != -1
        // With lastFocusTime 1000, a call at 1100 gives a range of 100 < 250 and focus stays; a
        // call at 1300 gives 300, resets lastFocusTime to 1300, and lets focus move.
        val outSideLongPress = if (longPressPending) {
            SystemClock.elapsedRealtime().let { now ->
                val rangeTime = now - lastFocusTime
                if (rangeTime >= pressDelayMs) {
                    lastFocusTime = now
                }
                rangeTime < pressDelayMs
            }
        } else false
        val parentRequestedPlacement = when {
            // Null when no callback is set, which falls through to the last branch.
            !onTarget -> focusOutOfRail?.invoke(direction)
            else -> null
        }

        return if (parentRequestedPlacement == true || outSideLongPress) {
            focused
        } else if (parentRequestedPlacement == false) {
            super.getChildAtOffset(focused, direction)
        } else {
            // With def null and no callback answer, the default pickFocusFallback returns null and
            // super decides.
            pickFocusFallback(def) ?: super.getChildAtOffset(focused, direction)
        }
    }

    /**
     * Open hook for subclasses; by default it returns the view unchanged.
     */
    open fun pickFocusFallback(view: View?) = view

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only long-press events start throttling; a plain key down leaves the flag as it was.
        if (event.isLongPress) {
            longPressPending = true
        }
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        longPressPending = false
        return false
    }

    companion object
}
