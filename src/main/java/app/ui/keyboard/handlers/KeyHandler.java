/*
 * Handles presses on an on-screen digit keyboard inside a dialog. The key id picks the action. For
 * remove, the last digit is deleted from the dialog's code input and its error text is hidden. For
 * cancel, the keyboard view's cancel listener runs if one is set. Every other key has its text
 * parsed as an integer and appended to the input. Keys whose text is not an integer are ignored.
 */
package app.ui.keyboard.handlers;

import android.view.View;
import android.widget.TextView;

import app.dialogs.base.BaseDialogFragment;
import ru.fenvinor.ui.common.views.DigitsInputCompoundView;
import ru.fenvinor.ui.tv.keyboard.models.KeyModel;
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class KeyHandler extends Lambda<Unit> implements Function1<KeyModel, Unit> {
    public final BaseDialogFragment dialog;
    public final KeyboardView keyboardView;

    public KeyHandler(KeyboardView keyboardView, BaseDialogFragment baseDialogFragment) {
        super(1);
        this.dialog = baseDialogFragment;
        this.keyboardView = keyboardView;
    }

    @Override // Function1
    public Unit invoke(KeyModel keyModel) {
        Intrinsics.checkNotNullParameter(keyModel, "key");
        String str = keyModel.id;
        // hash codes of "cancel" and "remove"
        int hashCode = str.hashCode();
        // Each hash match is confirmed with equals, so another id that happens to share a hash
        // falls through to the digit path.
        if (hashCode != -1367724422) {
            if (hashCode == -934610812 && str.equals("remove")) {
                ((DigitsInputCompoundView) this.dialog.findCachedViewById(R.id.dialogCodeInputView)).removeLastDigit();
                BaseDialogFragment baseDialogFragment = this.dialog;
                View view = baseDialogFragment.getView();
                // The error text is looked up only when the dialog has a view; with no view or no
                // matching TextView, nothing is hidden.
                if (view != null) {
                    TextView textView = (TextView) view.findViewById(baseDialogFragment.errorViewId);
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        } else if (str.equals("cancel")) {
            // A null listener makes cancel do nothing, but the key is still consumed and never
            // parsed as a digit.
            Function0<Unit> onCancelClickListener = this.keyboardView.getOnCancelClickListener();
            if (onCancelClickListener != null) {
                onCancelClickListener.invoke();
            }
            return Unit.INSTANCE;
        }
        // any other key carries a digit
        Integer digit = StringsKt.toIntOrNull(keyModel.text);
        // Example: text 7 adds the digit 7; text OK or an empty text gives null, and nothing is
        // added.
        if (digit == null) {
            return Unit.INSTANCE;
        }
        ((DigitsInputCompoundView) this.dialog.findCachedViewById(R.id.dialogCodeInputView)).addDigit(digit.intValue());
        return Unit.INSTANCE;
    }
}
