/*
 * Scroll listener that moves the scrollbar thumb in step with a scrolling view, but only while the
 * scrollbar's first child exists and is visible; the thumb's translationY is the scrolled fraction
 * of its travel.
 */
package app.ui.scrollbar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import ru.fenvinor.ui.tv.views.VerticalScrollbar;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollbarThumbSyncListener implements View.OnScrollChangeListener {
    public final VerticalScrollbar scrollbar;
    public final AppCompatImageView scrollbarThumb;

    public ScrollbarThumbSyncListener(VerticalScrollbar scrollbar, AppCompatImageView scrollbarThumb) {
        this.scrollbar = scrollbar;
        this.scrollbarThumb = scrollbarThumb;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FrameLayout thouShalt = scrollbar;

        View activated = thouShalt.getChildAt(0);

        if ((activated != null) && ((activated.getVisibility() == View.VISIBLE))) {
            /*Setting the coordinates of a certain element */
            float floatY = (float) scrollY / VerticalScrollbar.maxScrollOf(scrollbar);
            ImageView thumb = scrollbarThumb;
            Intrinsics.checkNotNullExpressionValue(thumb, "scrollbarThumb");

            int length = thouShalt.getHeight() - thouShalt.getPaddingTop() - thouShalt.getPaddingBottom();
            ImageView measuredThumb = scrollbarThumb;

            // Travel is the inner height minus the thumb's own height: 500 minus 10 and 10 padding
            // minus an 80 thumb gives 400, and a fraction of 0.5 moves the thumb 200 pixels.
            int rightX = length - (measuredThumb != null ? measuredThumb.getHeight() : 0);
            thumb.setTranslationY(rightX * floatY);
        }
    }
}
