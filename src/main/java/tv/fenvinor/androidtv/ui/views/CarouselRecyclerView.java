/*
 * A horizontal carousel list that installs its own SnapOffsetLinearLayoutManager and spacing
 * decoration from styled attributes. After scrolls and layout callbacks, it scales each child by
 * its distance from the view's center. When a touch scroll settles, focus goes to the child
 * nearest the center, or to the first visible child without snapToCenter. setLayoutManager is a
 * no-op, so the manager built in initAttributes stays in place. With snapToCenter, a child that
 * gains focus is smooth-scrolled to.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import tv.fenvinor.androidtv.Styleables;
import tv.fenvinor.androidtv.ui.util.CarouselUtils;

/**
 * Custom {@link RecyclerView}. Does the scaling an provides offset for recyclerview elements.
 */
public class CarouselRecyclerView extends RecyclerView {

    private int itemSpacing;
    /**
     * Scale lost per full view width of distance from the center; the value 1.0 turns scaling off
     * entirely, since both listeners skip their loops.
     */
    float scaleFalloff;
    private boolean reverseLayout;
    private boolean snapToCenter;
    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerview, int dx, int dy) {
            CarouselRecyclerView carouselRecyclerView = CarouselRecyclerView.this;
            if (carouselRecyclerView.scaleFalloff != 1.0F){
                int i = 0;
                while (true) {
                    if (i >= carouselRecyclerView.getChildCount())
                        break;
                    View child = carouselRecyclerView.getChildAt(i);
                    // Example: width 1000, child left 600 and width 200 gives center 700, distance
                    // 200, 200/1000 = 0.2, and with falloff 0.5 a scale of 0.9; a centered child
                    // stays at 1.
                    float f = 1.0F - (float) Math.abs(child.getLeft() + child.getWidth() / 2 - carouselRecyclerView.getWidth() / 2) / carouselRecyclerView.getWidth() * carouselRecyclerView.scaleFalloff;
                    child.setScaleX(f);
                    child.setScaleY(f);
                    i++;
                }
            }
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerview, int newState) {
            super.onScrollStateChanged(recyclerview, newState);
            // State 0 is SCROLL_STATE_IDLE; this runs only in touch mode, so D-pad scrolling keeps
            // whatever focus it moved to.
            if (newState == 0 && recyclerview.isInTouchMode())
                requestCenterFocus();
        }
    };

    public CarouselRecyclerView(Context context) {
        super(context);
        initAttributes(context, (AttributeSet) null);
    }

    public CarouselRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CarouselRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CarouselRecyclerView);
        // Index 0 is spacing, 1 a resource id turned into a float by CarouselUtils, 2 snapToCenter
        // and 3 reverseLayout.
        itemSpacing = a.getDimensionPixelOffset(0, 0);
        reverseLayout = a.getBoolean(3, false);
        int scaleEquElement = a.getResourceId(1, 0);
        scaleFalloff = CarouselUtils.getFloat(getResources(), scaleEquElement);
        snapToCenter = a.getBoolean(2, false);
        a.recycle();

        // The reverse argument is always false; reverseLayout only switches the manager's extra
        // space on or off.
        SnapOffsetLinearLayoutManager lm = new SnapOffsetLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        lm.setOffset(itemSpacing);
        lm.setExtraSpaceEnabled(reverseLayout);
        // Repeats the onScrolled scaling so children are also scaled on the manager's layout
        // callbacks, not only after scroll events.
        lm.setScrollListener(new LayoutListener() {
            @Override
            public final void onLayoutChanged(){
                CarouselRecyclerView carouselRecyclerView = CarouselRecyclerView.this;
                if (carouselRecyclerView.scaleFalloff != 1.0F) {
                    int i = 0;
                    while (true) {
                        if (i >= carouselRecyclerView.getChildCount())
                            break;
                        View child = carouselRecyclerView.getChildAt(i);
                        float f = 1.0F - (float) Math.abs(child.getLeft() + child.getWidth() / 2 - carouselRecyclerView.getWidth() / 2) / carouselRecyclerView.getWidth() * carouselRecyclerView.scaleFalloff;
                        child.setScaleX(f);
                        child.setScaleY(f);
                        i += 1;
                    }
                }
            }
        });
        // Goes to super directly because this class's own setLayoutManager ignores its argument.
        super.setLayoutManager(lm);
        addItemDecoration(new SpacingDecoration(0, 0, itemSpacing));
        addOnScrollListener(this.scrollListener);
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutmanager) { }

    /**
     * Returns whether a child took focus, and false when nothing is found; with no children,
     * findViewByPosition(-1) finds no view.
     */
    final boolean requestCenterFocus() {
        boolean rc = false;
        View focusChild = null;
        if (snapToCenter) {
            float center = getWidth() / 2;
            float length = Float.MAX_VALUE;
            int index = -1;
            int i = 0;
            while (true) {
                if (i >= getChildCount())
                    break;
                View child = getChildAt(i);
                // Example: view width 1000 gives center 500, and child centers 300 and 650 give
                // distances 200 and 150, so the second child wins; on a tie, the strict comparison
                // keeps the earlier child.
                float dist = Math.abs(child.getLeft() + child.getWidth() / 2 - center);
                if (length > dist) {
                    length = dist;
                    index = getChildAdapterPosition(child);
                }
                i += 1;
            }
            focusChild = getLayoutManager().findViewByPosition(index);
        } else
            focusChild = getLayoutManager().findViewByPosition(((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition());

        if (focusChild != null)
            rc = (isInTouchMode() ? focusChild.requestFocusFromTouch() : focusChild.requestFocus());

        return rc;
    }

    /**
     * Focus entering the carousel goes to the center or first child, not the default descendant
     * search; direction and rect are ignored.
     */
    protected boolean onRequestFocusInDescendants(int i, Rect rect) {
        return requestCenterFocus();
    }

    /**
     * Without focus, the carousel offers only itself, so D-pad navigation lands on it and
     * onRequestFocusInDescendants picks the child.
     */
    public void addFocusables(ArrayList al, int i, int j) {
        if (hasFocus())
            super.addFocusables(al, i, j);
        else
            al.add(this);
    }

    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (snapToCenter) {
            // Adapter position of the newly focused child, scrolled to only if it lies below the
            // item count.
            int i = getChildAdapterPosition(child);
            if (i < getAdapter().getItemCount())
                smoothScrollToPosition(i);
        }
    }

}
