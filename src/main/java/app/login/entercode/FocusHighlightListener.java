/*
 * Shared stateless focus listener that marks a view selected while it has focus and unselected
 * when focus leaves, so one instance can serve many views.
 */
package app.login.entercode;

import android.view.View;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public static final FocusHighlightListener INSTANCE = new FocusHighlightListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "v");
        view.setSelected(hasFocus);
    }
}
