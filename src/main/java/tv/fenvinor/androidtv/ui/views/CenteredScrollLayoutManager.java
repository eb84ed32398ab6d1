/*
 * A LinearLayoutManager whose smooth scrolls run through a new CenteredSmoothScroller per call,
 * and whose extra layout space comes from CarouselUtils instead of the default computation.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tv.fenvinor.androidtv.ui.util.CarouselUtils;

/**
 * LinearLayoutManager whose smooth scrolling is done by a {@link CenteredSmoothScroller}.
 */
public class CenteredScrollLayoutManager extends LinearLayoutManager {

    public CenteredScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller linearSmoothScroller = new CenteredSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        // startSmoothScroll stops any scroller still running before this one starts.
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return CarouselUtils.getExtraLayoutSpace();
    }

}
