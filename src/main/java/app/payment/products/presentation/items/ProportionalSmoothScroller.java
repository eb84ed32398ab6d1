/*
 * A LinearSmoothScroller whose scroll speed scales with screen density and which lines up a
 * target's end edge with the end of the list.
 */
package app.payment.products.presentation.items;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

public final class ProportionalSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final float speedFactor;

    public ProportionalSmoothScroller(ContextScrollWrapper contextScrollWrapper, float f, Context context) {
        super(context);
        this.speedFactor = f;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Milliseconds per pixel. For example, a speedFactor of 25 at 320 dpi gives about 0.078
        // ms, so denser screens scroll more pixels in the same time.
        return this.speedFactor / displayMetrics.densityDpi;
    }

    @Override
    public int getHorizontalSnapPreference() {
        // 1 is SNAP_TO_END, which aligns the target's right edge with the parent's right edge.
        return 1;
    }
}
