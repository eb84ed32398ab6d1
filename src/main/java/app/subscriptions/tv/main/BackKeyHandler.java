/*
 * Handles a focus direction code for SubscriptionsFragment. On 17 it moves focus to the back
 * button when one is available, and otherwise marks the rail unfocusable. Any other code is
 * ignored, but every call returns TRUE.
 */
package app.subscriptions.tv.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

public final class BackKeyHandler extends Lambda implements Function1 {
    public final SubscriptionsFragment $this_with;

    public BackKeyHandler(SubscriptionsFragment subscriptionsFragment) {
        super(1);
        this.$this_with = subscriptionsFragment;
    }

    @Override
    public Object invoke(Object num) {
        // 17 is View.FOCUS_LEFT
        if (((Number) num).intValue() == 17) {
            KProperty[] $$delegatedProperties = SubscriptionsFragment.$$delegatedProperties;
            if (this.$this_with.isBackButtonAvailable()) {
                ((OkkoButton) this.$this_with.findView(R.id.subscriptionsMainBack)).requestFocus();
            } else {
                // With no back button there is no target to the left, so the rail is made
                // unfocusable instead of moving focus.
                SubscriptionsFragment.getRail(this.$this_with).setRailFocusable(false);
            }
        }
        // TRUE comes back for every direction, including those not handled above.
        return Boolean.TRUE;
    }
}
