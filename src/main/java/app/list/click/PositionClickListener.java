/*
 * Click listener that hands the item at a fixed position to a callback: onClick looks the item up
 * in the shared list at click time and passes it to onItemClick.
 */
package app.list.click;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import ru.fenvinor.feature.draneTro.tv.utils.StableViewIdGenerator;

import kotlin.jvm.functions.Function1;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final Function1 onItemClick;
    public final List items;

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.onItemClick;
        List list = this.items;
        // The lookup happens on each click, so the list must still hold this index then; otherwise
        // get throws.
        function1.invoke(list.get(this.position));
    }

    public PositionClickListener(int position, LinearLayout layout, StableViewIdGenerator idGenerator, Function1 onItemClick, List items, int itemMargin, int itemCount) {
        this.position = position;
        this.onItemClick = onItemClick;
        this.items = items;
    }
}
