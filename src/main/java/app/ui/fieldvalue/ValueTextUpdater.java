/*
 * Runnable that refreshes the value label of a FieldAndValuesSelectorView from its values list and
 * selected index.
 */
package app.ui.fieldvalue;

import android.widget.TextView;

import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.R;

public final class ValueTextUpdater implements Runnable {
    public final FieldAndValuesSelectorView selectorView;

    public ValueTextUpdater(FieldAndValuesSelectorView selectorView) {
        this.selectorView = selectorView;
    }

    @Override
    public final void run() {
        TextView valueTextView = (TextView) selectorView.findViewById(R.id.fieldAndValueValueText);
        Intrinsics.checkNotNullExpressionValue(valueTextView, "valueTextView");
        // getOrNull yields null for an out-of-range selection: with three values, selected 1 shows
        // the second value, while selected 3 or -1 passes null.
        valueTextView.setText(CollectionsKt.getOrNull(
            selectorView.getValues(),
            selectorView.getSelected()
        ));
    }
}
