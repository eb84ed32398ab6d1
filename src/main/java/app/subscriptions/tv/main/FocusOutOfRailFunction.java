/*
 * Acts as a function reference to SubscriptionsFragment.getFocusOutOfRail with that body written
 * inline. It takes a direction code and returns TRUE only when the code is 33 and the fragment's
 * back button is available. In that case it also requests focus on the back button.
 */
package app.subscriptions.tv.main;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KProperty;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

public final class FocusOutOfRailFunction extends FunctionReferenceImpl implements Function1 {
    public FocusOutOfRailFunction(SubscriptionsFragment subscriptionsFragment) {
        // The fragment is stored as the bound receiver, and invoke reads it back from
        // this.receiver.
        super(1, subscriptionsFragment, SubscriptionsFragment.class, "getFocusOutOfRail", "getFocusOutOfRail(I)Z", 0);
    }

    @Override
    public Object invoke(Object num) {
        int p1 = ((Number) num).intValue();
        SubscriptionsFragment subscriptionsFragment = (SubscriptionsFragment) this.receiver;
        KProperty[] $$delegatedProperties = SubscriptionsFragment.$$delegatedProperties;
        Objects.requireNonNull(subscriptionsFragment);
        boolean focusOut = false;
        // 33 is View.FOCUS_UP
        if (p1 == 33 && subscriptionsFragment.isBackButtonAvailable()) {
            ((OkkoButton) subscriptionsFragment.findView(R.id.subscriptionsMainBack)).requestFocus();
            focusOut = true;
        }
        // Every other input returns FALSE without touching focus, for example 17, or 33 when no
        // back button is available.
        return Boolean.valueOf(focusOut);
    }
}
