/*
 * Contract for the object that drives a rail list's layout, focus, scrolling and state saving.
 * Several signatures mirror RecyclerView.LayoutManager hooks, which suggests a layout manager
 * forwards to an implementation. No implementation or call order is defined here.
 */
package app.recycler.layout;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public interface RailLayoutHost {
    /**
     * Same shape as LayoutManager.calculateExtraLayoutSpace, which fills the two-element array
     * with extra space.
     */
    void computeExtraLayoutSpace(RecyclerView.State xVar, int[] iArr);

    boolean addFocusables(RecyclerView recyclerView, ArrayList<View> arrayList, int i , int i2);

    View getChildAtOffset(View view, int i );

    int visibleChildCount();

    RecyclerView getRecyclerView();

    View getViewAt(int i);

    View getNextView(View view);

    boolean requestChildRectangle(RecyclerView recyclerView, View view, Rect rect, boolean z, boolean z2);

    boolean isSmoothScrollActive();

    int indexOfView(View view);

    int totalItemCount();

    void restoreState(Parcelable parcelable);

    /**
     * Same shape as LayoutManager's scroll-by hooks, which return the distance actually scrolled.
     */
    int scrollContentBy(int i, RecyclerView.Recycler tVar, RecyclerView.State xVar);

    int getFocusedPosition();

    void setSelectedPosition(int i);

    void recycleViews(RecyclerView.SmoothScroller wVar);

    void fillRow(RecyclerView recyclerView, RecyclerView.State xVar, int i);

    RecyclerView.LayoutManager getLayoutManager();

    Parcelable saveState();
}
