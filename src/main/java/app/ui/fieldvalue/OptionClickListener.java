/*
 * Click handler for one option button of a SideSheetDialog: it marks that button selected and all
 * others unselected, stores the index on the dialog, then reports it through onItemSelected.
 */
package app.ui.fieldvalue;

import android.view.View;
import android.widget.Button;

import java.util.Iterator;

public final class OptionClickListener implements View.OnClickListener {
    public final int index;
    public final SideSheetDialog holder;

    public OptionClickListener(CharSequence text, int index, SideSheetDialog holder) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        /** Все кнопки */
        Iterator<Button> iterator = this.holder.buttons.iterator();
        int position = 0;

        while (iterator.hasNext()) {
            Button child = iterator.next();
            // Only the button at the clicked index is marked as selected.
            child.setSelected(position == this.index);
            position++;
        }

        // The index is stored before the callback runs, so the callback reads the new selection;
        // an index past the button list selects no button but is still stored and reported.
        this.holder.selectedIndex = this.index;
        this.holder.getOnItemSelected().invoke(
            this.holder.selectedIndex
        );
    }
}
