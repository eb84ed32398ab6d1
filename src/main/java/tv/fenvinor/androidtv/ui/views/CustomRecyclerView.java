/*
 * Makes the list's focusability follow its content after every layout pass. With no adapter or an
 * empty adapter, neither the list nor its children can take focus, so D-pad navigation passes over
 * it. Once items exist, the list becomes focusable but gives focus to a child first and takes it
 * only when no child wants it.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The check runs after super lays out children, so it sees the adapter as it stands at
        // this layout pass.
        if (this.getAdapter() == null || this.getAdapter().getItemCount() == 0) {
            this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            this.setFocusable(false);
        } else {
            this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
            this.setFocusable(true);
        }
    }
}
