/*
 * Smooth scroller whose speed is set in milliseconds per inch and that snaps vertical scrolls to
 * the start.
 */
package app.ui.carousel.scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

abstract class MillisPerInchScroller(
    context: Context
): LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference() = SNAP_TO_START

    companion object {
        fun create(context: Context, msPerInch: Float): MillisPerInchScroller {
            return object : MillisPerInchScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Example: 100 ms per inch on a 320 dpi screen gives 0.3125 ms per pixel.
                    return msPerInch / displayMetrics.densityDpi
                }
            }
        }
    }

}
