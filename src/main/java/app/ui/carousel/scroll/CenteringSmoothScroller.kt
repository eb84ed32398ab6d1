/*
 * Smooth scroller that moves the target's center to the box center plus centerOffset, optionally
 * focusing the target.
 */
package app.ui.carousel.scroll

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

abstract class CenteringSmoothScroller(
    context: Context,
    val focusWhenScroll: Boolean,
    val centerOffset: Int = 0
) : LinearSmoothScroller(context) {

    companion object {}

    override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: Action
    ) {
        super.onTargetFound(targetView, state, action)
        if (focusWhenScroll) {
            targetView.requestFocus()
        }
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Despite its name, this is the box center: for box 0..1000 it is 500, and for view
        // 700..900 the view center is 800, so the result is -300, or -280 with centerOffset 20.
        val viewStartScreenCoordinate =
            boxStart + (boxEnd - boxStart) / 2
        val viewCenterScreenCoordinate =
            viewStart + (viewEnd - viewStart) / 2
        return viewStartScreenCoordinate - viewCenterScreenCoordinate + centerOffset
    }
}
