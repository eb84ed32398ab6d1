package app.ui.fieldvalue;

import android.widget.TextView;

import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView;

import t3.q.w;
import t3.u.c.m;

import tv.fenvinor.androidtv.R;

public final class ValueTextUpdater implements Runnable {
    public final FieldAndValuesSelectorView selectorView;

    public ValueTextUpdater(FieldAndValuesSelectorView selectorView) {
        this.selectorView = selectorView;
    }

    @Override
    public final void run() {
        // The value text view must be present in the selector's layout.
        TextView valueTextView = (TextView) selectorView.findCachedViewById(R.id.fieldAndValueValueText);
        m.d(valueTextView, "valueTextView");
        valueTextView.setText(w.t(
            selectorView.getValues(),
            selectorView.getSelected()
        ));
    }
}
