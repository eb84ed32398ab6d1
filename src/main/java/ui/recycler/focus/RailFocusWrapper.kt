/*
 * Steps focus one adapter position at a time along a rail: vertically when exactly one child is
 * visible, horizontally otherwise. For rail-direction keys, it finds the neighbour of the current
 * view and asks focusOutOfRail when the step passes either end. Focus stays where it is while a
 * held key is throttled, while the neighbour is within bounds but not laid out, or while the
 * neighbour is off the display. onKeyDown and onKeyUp keep longPressPending current, limiting
 * held-key moves to one per pressDelayMs. Subclasses can change the delay, turn off the
 * not-laid-out block, or swap the chosen child through pickFocusChild.
 */
package ui.recycler.focus

import android.graphics.Rect
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import app.input.back.KeyEventListener
import app.recycler.layout.LayoutManagerWrapper
import app.recycler.layout.RailLayoutHost
import app.view.extensions.booleanToSign

/**
 * Moves focus along the rail, based on the button presses.
 *
 * @param blockFocusWhenOutOfScreen If set to true, focus stays where it is while the next view is off screen
 */
open class RailFocusWrapper(
    wrappee: RailLayoutHost,
    private var focusOutOfRail: ((Int) -> Boolean)? = null,
    private val blockFocusWhenOutOfScreen: Boolean = true,
) : LayoutManagerWrapper(wrappee), KeyEventListener {

    /**
     * When false, a missing in-bounds neighbour no longer holds focus; pickFocusChild gets null
     * and super decides.
     */
    open val isRailFocusEnabled: Boolean = true

    open val pressDelayMs: Int = 150

    private var longPressPending = false
    private val visibleRect = Rect()
    private var lastFocusTime: Long = 0

    override fun getChildAtOffset(focused: View, direction: Int): View? {
        // rail determines vertical rail, horizontal columns
        val rail = visibleChildCount() == 1
        // Keys across the rail go straight to super, without throttling or parent callbacks.
        if (!isRailDirectionKey(direction)) {
            return super.getChildAtOffset(focused, direction)
        }
        if (lastFocusTime == 0L) lastFocusTime = SystemClock.elapsedRealtime()
        val def = getNextView(focused)
        // -1 when getNextView returns null.
        val defChild = def?.let { indexOfView(it) } ?: -1

        // Lets the parent handle focus leaving either end of the rail
        var parentRequestedPlacement: Boolean? = null

        val nextOffsetPosition =
            defChild + (direction == View.FOCUS_RIGHT || direction == View.FOCUS_DOWN).booleanToSign()
        val viewForInnerRailFocus: View? = getViewAt(nextOffsetPosition)
        // With 10 items, this is true for a position such as 4 that has no view; positions -1 and
        // 10 make it false.
        val nextPositionOutOfBounds =
            viewForInnerRailFocus == null && nextOffsetPosition in 0 until totalItemCount()
        // True only when the current view's index is known and the step lands outside 0 until
        // totalItemCount().
        val mayMoveToRoot = defChild != -1 && nextOffsetPosition !in 0 until totalItemCount()
        val outSideLongPress = if (longPressPending) {
            SystemClock.elapsedRealtime().let { now ->
                val rangeTime = now - lastFocusTime
                // While a key is held, focus moves at most once per press delay
                if (rangeTime >= pressDelayMs && !mayMoveToRoot && !nextPositionOutOfBounds) {
                    // The timestamp is not advanced at an end or at a missing view, so every
                    // held-key event there is treated as outside the throttle window.
                    lastFocusTime = now
                }
                rangeTime < pressDelayMs
            }
        } else false

        // A vertical rail reports FOCUS_UP and columns report FOCUS_LEFT when the step leaves the
        // start; the end case below mirrors this.
        if (!nextPositionOutOfBounds && nextOffsetPosition == -1) {
            parentRequestedPlacement = focusOutOfRail?.invoke(if (rail) View.FOCUS_UP else View.FOCUS_LEFT)
        } else if (!nextPositionOutOfBounds && nextOffsetPosition == totalItemCount()) {
            parentRequestedPlacement = focusOutOfRail?.invoke(if (rail) View.FOCUS_DOWN else View.FOCUS_RIGHT)
        }
        if (
            parentRequestedPlacement == true ||
            (
                    outSideLongPress ||
                            (isRailFocusEnabled && nextPositionOutOfBounds)
                    )
        ) {
            // A true answer from the parent, a throttled held key, or an in-bounds gap all keep
            // focus on the current view.
            return focused
        }
        if (blockFocusWhenOutOfScreen) {
            // If the next view is not on screen, keep focus as is
            viewForInnerRailFocus?.let { view ->
                val insideRecycler = view.getGlobalVisibleRect(visibleRect)
                    .run {
                        // The boolean from getGlobalVisibleRect is not used; only whether
                        // visibleRect meets the display bounds decides.
                        visibleRect.intersects(
                            0,
                            0,
                            view.resources.displayMetrics.widthPixels,
                            view.resources.displayMetrics.heightPixels
                        )
                    }
                if (!insideRecycler) {
                    return focused
                }
            }
        }
        // When the parent answered false, the inner child is skipped and super chooses.
        val nextFocus = if (parentRequestedPlacement != false) {
            pickFocusChild(viewForInnerRailFocus, nextOffsetPosition)
        } else null
        return nextFocus ?: super.getChildAtOffset(focused, direction)
    }

    fun isRailDirectionKey(direction: Int): Boolean {
        val rail = visibleChildCount() == 1
        // For example, with 3 visible children, FOCUS_UP returns false and FOCUS_LEFT returns
        // true.
        return if (!rail && (direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT)) {
            true
        } else rail && (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN)
    }

    open fun pickFocusChild(childToFocus: View?, childPosToFocus: Int): View? {
        return childToFocus
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.isLongPress) {
            // rail determines vertical rail, horizontal columns
            val rail = visibleChildCount() == 1
            // Only keys along the rail's axis start throttling.
            if (!rail && (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) ||
                rail && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
            ) {
                longPressPending = true
            }
        }
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Any key release clears throttling, including keys that did not set it.
        longPressPending = false
        return false
    }

    companion object
}
