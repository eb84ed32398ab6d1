/*
 * A long-click listener for one key view. It forwards the press to whatever key long-click
 * callback the KeyboardView holds at that moment, passing the key this listener was built with.
 */
package app.tv.keyboard.settings;

import android.view.View;

import ru.fenvinor.ui.tv.keyboard.models.KeyModel;
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;

import kotlin.jvm.functions.Function1;

public final class KeyLongClickListener implements View.OnLongClickListener {
    public final KeyboardView keyboardView;
    public final KeyModel key;

    public KeyLongClickListener(KeyboardView keyboardView, KeyModel keyModel) {
        this.keyboardView = keyboardView;
        this.key = keyModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The callback is read on each long click, so replacing it on the keyboard view takes
        // effect without attaching this listener again.
        Function1<KeyModel, Boolean> listener = this.keyboardView.getOnLongClickListener();
        if (listener != null) {
            Boolean invoke = listener.invoke(this.key);
            if (invoke != null) {
                return invoke.booleanValue();
            }
        }
        // With no callback, or a null result, the long click is reported as not consumed.
        return false;
    }
}
