package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.util.AttributeSet;

/**
 * Custom collapsing toolbar layout that ignores repeated scrim state updates.
 */
public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Mirrors the last state passed to the superclass; starts false, so an initial call with false
     * is dropped.
     */
    private boolean scrimsShown;

    private ScrimShownListener scrimShownListener;

    public CustomCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
       super(context, attrs, defStyleAttr);
    }

    public void setScrimShownListener(ScrimShownListener listener) {
        scrimShownListener = listener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // Forwards only on a real change, so repeated calls with the same value neither restart
        // the scrim animation nor reach the superclass or the listener.
        if (scrimsShown != shown) {
            super.setScrimsShown(shown, animate);
            scrimsShown = shown;
            if (scrimShownListener != null) {
                scrimShownListener.onScrimShown(shown);
            }
        }
    }
}
