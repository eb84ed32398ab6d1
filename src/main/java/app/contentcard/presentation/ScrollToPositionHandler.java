/*
 * Scrolls the fragment's content recycler to a rail on request, then either binds that rail's
 * holder at once or marks its adapter to be refreshed.
 */
package app.contentcard.presentation;

import androidx.recyclerview.widget.RecyclerView;
import app.cinema.description.delegates.BaseRailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import tv.fenvinor.androidtv.R;

public final class ScrollToPositionHandler extends Lambda implements Function2 {
    public final ContentCardFragment this$0;

    public ScrollToPositionHandler(ContentCardFragment contentCardFragment) {
        super(2);
        this.this$0 = contentCardFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int position = ((Number) p1).intValue();
        // When the flag is false, nothing happens at all.
        boolean needToScroll = (Boolean) p2;
        if (needToScroll) {
            ((RecyclerView) this.this$0.findViewById(R.id.contentCardRecycler)).s0(position);
            // The rail adapter is looked up by the same position as the recycler row, so
            // railAdapters must be indexed like the rows.
            BaseRailAdapter adapter = (BaseRailAdapter) this.this$0.railAdapters.get(position);
            RecyclerView.ViewHolder holder = ((RecyclerView) this.this$0.findViewById(R.id.contentCardRecycler)).G(position);
            // A holder of another type, or none at all, is treated as null.
            if (!(holder instanceof BaseRailAdapter.BaseRailViewHolder)) {
                holder = null;
            }
            BaseRailAdapter.BaseRailViewHolder baseRailViewHolder = (BaseRailAdapter.BaseRailViewHolder) holder;
            // A holder without content is bound later, once it gets refreshed
            if ((baseRailViewHolder != null ? baseRailViewHolder.content : null) == null) {
                // A holder without content is not bound now; needsRefresh records that binding is
                // still owed.
                adapter.needsRefresh = true;
            } else {
                adapter.needsRefresh = false;
                adapter.bindHolder((BaseRailAdapter.BaseRailViewHolder) holder);
            }
        }
        return Unit.INSTANCE;
    }
}
