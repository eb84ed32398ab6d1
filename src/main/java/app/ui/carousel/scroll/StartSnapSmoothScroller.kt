/*
 * Smooth scroller aligning the target's start with the box start plus startOffset.
 */
package app.ui.carousel.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

abstract class StartSnapSmoothScroller(
    context: Context,
    val startOffset: Int
) : LinearSmoothScroller(context) {

    companion object {}

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Example: box start 0, view start 150 and offset 24 give -126, leaving the view start at
        // 24.
        return boxStart - viewStart + startOffset

    }
}
