/*
 * Keeps horizontal drags for scrolling children and hands only clearly vertical moves to the app
 * bar's own touch handling. onInterceptTouchEvent records the down point and pointer id, then
 * checks each move against the touch slop before deferring to AppBarLayout.Behavior. The two fling
 * callbacks work as a pair. onNestedPreFling takes over a fling from a RecyclerView resting at its
 * top and re-dispatches it, and onNestedFling then decides which consumed flag the base behavior
 * sees.
 */
package tv.fenvinor.androidtv.ui.util;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * AppBarLayout behavior that leaves horizontal drags to horizontally scrolling children
 * and only intercepts touches that move clearly vertically.
 */

public final class HomeCarouselBehavior extends AppBarLayout.Behavior {

    /**
     * Pointer id from ACTION_DOWN (code 0), cleared to -1 on ACTION_CANCEL (code 3); while it is
     * -1, moves skip the slop check.
     */
    private int activePointerId;
    private int initialTouchX;
    private int initialTouchY;
    /**
     * Only the attribute constructor sets this; with the no-argument constructor it stays 0.
     */
    private int touchSlop;

    public HomeCarouselBehavior() {
        super();
    }

    public HomeCarouselBehavior(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        touchSlop = ViewConfiguration.get(paramContext).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout paramCoordinatorLayout, AppBarLayout paramAppBarLayout, MotionEvent paramMotionEvent) {
        switch (MotionEventCompat.getActionMasked(paramMotionEvent)) {
            case 0:
                int downX = (int) paramMotionEvent.getX();
                int downY = (int) paramMotionEvent.getY();
                initialTouchX = downX;
                initialTouchY = downY;
                activePointerId = paramMotionEvent.getPointerId(0);
                break;

            case 2:
                if (activePointerId != -1) {
                    int pointerIndex = paramMotionEvent.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        int dx = Math.abs(((int) paramMotionEvent.getX(pointerIndex) - initialTouchX));
                        int dy = Math.abs(((int) paramMotionEvent.getY(pointerIndex) - initialTouchY));
                        // Example with touchSlop 16: a move of dx 10, dy 30 reaches super (30 is
                        // not below 24), while dx 20 or dy 20 returns false, so the app bar never
                        // intercepts.
                        if (dx > touchSlop || dy < touchSlop * 1.5F)
                            return false;
                    }
                }
                break;

            case 3:
                activePointerId = -1;
                initialTouchX = 0;
                initialTouchY = 0;
                break;
        }
        return super.onInterceptTouchEvent(paramCoordinatorLayout, paramAppBarLayout, paramMotionEvent);
    }

    @Override
    public final boolean onNestedFling(CoordinatorLayout paramCoordinatorLayout, AppBarLayout paramAppBarLayout, View paramView, float paramVelocityX, float paramVelocityY, boolean paramConsumed) {
        boolean paramConsumed_ = paramConsumed;
        if ((paramView instanceof RecyclerView)) {
            RecyclerView recyclerView = (RecyclerView) paramView;
            // The base behavior sees consumed=true when velocity is positive or the list is
            // already scrolled, and false only for a non-positive fling from the list's top.
            paramConsumed_ = paramVelocityY > 0.0F || recyclerView.computeVerticalScrollOffset() > 0;
        }
        return super.onNestedFling(paramCoordinatorLayout, paramAppBarLayout, paramView, paramVelocityX, paramVelocityY, paramConsumed_);
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout paramCoordinatorLayout, AppBarLayout paramAppBarLayout, View paramView, float paramVelocityX, float paramVelocityY) {
        boolean paramConsumed = false;
        if ((paramView instanceof RecyclerView)) {
            RecyclerView localRecyclerView = (RecyclerView) paramView;
            // Returning true makes the RecyclerView skip its own fling. The nested fling
            // dispatched here comes back through onNestedFling, where offset 0 leaves consumed
            // equal to velocityY > 0.
            if (localRecyclerView.computeVerticalScrollOffset() == 0) {
                localRecyclerView.dispatchNestedFling(paramVelocityX, paramVelocityY, false);
                paramConsumed = true;
            }
        }
        return paramConsumed;
    }
}
