package app.ui.carousel.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal smooth scroller.
 *
 * @param speed The amount of time it takes to scroll 1 inch in
 * millisecond (ms).
 */
public final class HorizontalSmoothScroller extends CenteringSmoothScroller {
    /**
     * Milliseconds per inch; larger values give slower scrolling.
     */
    public final float speed;

    public HorizontalSmoothScroller(
        float speed,
        Context context,
        boolean ignoreRatingViewStrategy,
        int alignSpaceStart,
        Context context1,
        boolean focusWhenScroll,
        int extraLayoutSpace
    ) {
        // Only context1, focusWhenScroll and extraLayoutSpace reach the parent; the other
        // arguments are ignored.
        super(context1, focusWhenScroll, extraLayoutSpace);

        this.speed = speed;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        return speed / displayMetrics.densityDpi;
    }
}
