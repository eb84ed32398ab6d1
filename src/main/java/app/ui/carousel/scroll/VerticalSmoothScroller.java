package app.ui.carousel.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Vertical smooth scroller.
 *
 * @param speed The amount of time it takes to scroll 1 inch in
 * millisecond (ms).
 */
public final class VerticalSmoothScroller extends StartSnapSmoothScroller {
    public final float speed;

    public VerticalSmoothScroller(
        float speed,
        Context context,
        int ignoreRatingViewStrategy,
        Context context1,
        int extraLayoutSpace
    ) {
        // Only context1 and extraLayoutSpace reach the parent; context and
        // ignoreRatingViewStrategy are ignored.
        super(context1, extraLayoutSpace);

        this.speed = speed;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        return this.speed / displayMetrics.densityDpi;
    }
}
