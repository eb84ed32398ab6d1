/*
 * Forwards text from a keyboard view to that view's current KeyboardListener: branch 0 reports
 * typed text, and branch 1 reports a long-pressed key's text. The listener is looked up on every
 * call, so a listener swapped in later takes effect. With no listener set, the text is dropped.
 */
package unnamed;

import app.tv.keyboard.settings.KeyboardListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.RusEngKeyboardView;

public final class KeyboardInputListener extends Lambda implements Function1 {
    public final int branch;
    public final Object keyboardView;
    public final Object extra;

    public KeyboardInputListener(int branch, Object obj, Object obj2) {
        super(1);
        this.branch = branch;
        this.keyboardView = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0: {
                String text = (String) obj;
                // A null argument throws here, before any listener is reached.
                Intrinsics.checkNotNullParameter(text, "it");
                KeyboardListener listener = ((RusEngKeyboardView) this.keyboardView).getListener();
                if (listener != null) {
                    listener.onTextInput(text);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                KeyboardListener listener2 = ((RusEngKeyboardView) this.keyboardView).getListener();
                if (listener2 != null) {
                    listener2.onKeyLongClick(text);
                }
                return Unit.INSTANCE;
            }
            default:
                // Other branch values throw NullPointerException.
                throw null;
        }
    }
}
